/*
 * Extends EntityWrapper with one NewHouseMenuCountEntity response, which is null until setResponse
 * is called.
 */
package com.selvono.android.social.model.entity;

/**
 * 新房主页会员主页功能项数量 包装类。
 *
 */
public class NewHouseMenuCountWrapper extends EntityWrapper {
    
    private NewHouseMenuCountEntity response;

    public NewHouseMenuCountEntity getResponse() {
        return response;
    }

    public void setResponse(NewHouseMenuCountEntity response) {
        this.response = response;
    }

}
