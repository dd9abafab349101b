/*
 * Extends EntityWrapper with a List of NearBuyHousePerson as its response. The list is stored by
 * reference and is null until set.
 */
package com.selvono.android.social.model.entity;

import java.util.List;

/**
 * 附近买房人列表信息包装类
 */
public class NearBuyHousePersonList extends EntityWrapper {

    private List<NearBuyHousePerson> response;

    public List<NearBuyHousePerson> getResponse() {
        return response;
    }

    public void setResponse(List<NearBuyHousePerson> p_response) {
        this.response = p_response;
    }
}
