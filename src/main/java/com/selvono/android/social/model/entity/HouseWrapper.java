/*
 * Wraps a list of House records as an EntityWrapper's response, null until setResponse assigns it.
 */
package com.selvono.android.social.model.entity;

import java.util.List;

public class HouseWrapper extends EntityWrapper {

    private List<House> response;

    public List<House> getResponse() {
        return response;
    }

    public void setResponse(List<House> response) {
        this.response = response;
    }

}
