/*
 * Adds to EntityWrapper one UserDetail response, which is null until setResponse is called.
 */
package com.selvono.android.social.model.entity;

/**
 * 
 * 用户实体
 * 
 */
public class UserDetailWrapper extends EntityWrapper {

    private UserDetail response;

    public UserDetail getResponse() {
        return response;
    }

    public void setResponse(UserDetail response) {
        this.response = response;
    }
}
