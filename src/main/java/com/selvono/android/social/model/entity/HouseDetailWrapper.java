/*
 * Holds a single HouseDetail as an EntityWrapper's response; null until setResponse is called.
 */
package com.selvono.android.social.model.entity;

public class HouseDetailWrapper extends EntityWrapper {

    private HouseDetail response;

    public HouseDetail getResponse() {
        return response;
    }

    public void setResponse(HouseDetail response) {
        this.response = response;
    }

}
