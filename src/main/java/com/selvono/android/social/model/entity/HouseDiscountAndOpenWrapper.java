/*
 * Wraps a list of group-buy and opening entries as an EntityWrapper's response, null until
 * setResponse assigns it.
 */
package com.selvono.android.social.model.entity;

import java.util.List;

/**
 * @des:团购和开盘
 */
public class HouseDiscountAndOpenWrapper extends EntityWrapper{

    private List<HouseDiscountAndOpen> response;

    public List<HouseDiscountAndOpen> getResponse() {
        return response;
    }

    public void setResponse(List<HouseDiscountAndOpen> response) {
        this.response = response;
    }

}
