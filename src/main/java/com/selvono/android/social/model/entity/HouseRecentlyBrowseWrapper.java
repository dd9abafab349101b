/*
 * Wraps a list of recently browsed entries as an EntityWrapper's response, null until setResponse
 * is called.
 */
package com.selvono.android.social.model.entity;

import java.util.List;

public class HouseRecentlyBrowseWrapper extends EntityWrapper {

    private List<HouseRecentlyBrowse> response;

    public List<HouseRecentlyBrowse> getResponse() {
        return response;
    }

    public void setResponse(List<HouseRecentlyBrowse> response) {
        this.response = response;
    }

}
