/*
 * Carries one UserDetail as an EntityWrapper's response, null until setResponse assigns it.
 */
package com.selvono.android.social.model.entity;

public class HousePersonInfo extends EntityWrapper{
    private UserDetail response;

    public UserDetail getResponse() {
        return response;
    }

    public void setResponse(UserDetail response) {
        this.response = response;
    }

}
