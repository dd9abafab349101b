/*
 * Extends EntityWrapper with a single LoupanInfoEntity response, which is null until setResponse
 * is called.
 */
package com.selvono.android.social.model.entity;

/**
 * 楼盘信息基本包装。
 * 
 */
public class LoupanInfoWrapper extends EntityWrapper {
    
    private LoupanInfoEntity response;

    public LoupanInfoEntity getResponse() {
        return response;
    }

    public void setResponse(LoupanInfoEntity response) {
        this.response = response;
    }
}
