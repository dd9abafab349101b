/*
 * Holds one header-count summary as an EntityWrapper's response; getResponse returns null until it
 * is set.
 */
package com.selvono.android.social.model.entity;

public class HouseHeaderInformationWrapper extends EntityWrapper{
    private HouseHeaderInformation response;

    public HouseHeaderInformation getResponse() {
        return response;
    }

    public void setResponse(HouseHeaderInformation response) {
        this.response = response;
    }

}
