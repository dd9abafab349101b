/*
 * Wraps a list of building-type choice items as an EntityWrapper's response. The list is null
 * until setResponse, and getResponse returns the same stored reference.
 */
package com.selvono.android.social.model.entity;

import java.util.List;

public class HouseDetailLoupanBuildingTypeChoseListWrapper extends EntityWrapper {

    private List<HouseDetailLoupanBuildingTypeChoseList> response;

    public List<HouseDetailLoupanBuildingTypeChoseList> getResponse() {
        return response;
    }

    public void setResponse(List<HouseDetailLoupanBuildingTypeChoseList> response) {
        this.response = response;
    }

}
