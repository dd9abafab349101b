/*
 * Wraps a list of type-choice items as an EntityWrapper's response; getResponse returns null until
 * setResponse is called.
 */
package com.selvono.android.social.model.entity;

import java.util.List;

public class HouseDetailLoupanTypeChoseListWrapper extends EntityWrapper {

    private List<HouseDetailLoupanTypeChoseList> response;

    public List<HouseDetailLoupanTypeChoseList> getResponse() {
        return response;
    }

    public void setResponse(List<HouseDetailLoupanTypeChoseList> response) {
        this.response = response;
    }

}
