/*
 * Wraps a list of floor-plan HouseType records as an EntityWrapper's response, null until
 * setResponse runs.
 */
package com.selvono.android.social.model.entity;

import java.util.List;

/**
 * 楼盘户型列表结果
 *
 */
public class HouseTypeWrapper extends EntityWrapper
{
    private List<HouseType> response;

    public List<HouseType> getResponse()
    {
        return response;
    }

    public void setResponse(List<HouseType> response)
    {
        this.response = response;
    }
}
