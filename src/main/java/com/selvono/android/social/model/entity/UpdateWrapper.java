/*
 * Adds to EntityWrapper one UpdateEntity response, which is null until setResponse is called.
 */
package com.selvono.android.social.model.entity;

/**
 * Data Wrapper，版本更新
 * 
 */
public class UpdateWrapper extends EntityWrapper {

    private UpdateEntity response;

    public UpdateEntity getResponse() {
        return response;
    }

    public void setResponse(UpdateEntity response) {
        this.response = response;
    }
}
