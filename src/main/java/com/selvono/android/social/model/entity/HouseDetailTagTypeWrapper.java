/*
 * Wraps a list of tag entities as an EntityWrapper's response; the stored list is null until
 * setResponse runs.
 */
package com.selvono.android.social.model.entity;

import java.util.List;

public class HouseDetailTagTypeWrapper extends EntityWrapper {

    private List<HouseDetailTagTypeEntity> response;

    public List<HouseDetailTagTypeEntity> getResponse() {
        return response;
    }

    public void setResponse(List<HouseDetailTagTypeEntity> response) {
        this.response = response;
    }

}
