/*
 * Holds the list of ScreenLiveNews items as its response, stored and returned as the same
 * reference.
 */
package com.selvono.android.social.model.entity;

import java.util.List;

public class ScreenLiveNewsWrapper extends EntityWrapper {
    private List<ScreenLiveNews> response;

    public List<ScreenLiveNews> getResponse() {
        return response;
    }

    public void setResponse(List<ScreenLiveNews> response) {
        this.response = response;
    }
}
