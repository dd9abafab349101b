/*
 * Holds one rating summary as an EntityWrapper's response, null until setResponse stores it.
 */
package com.selvono.android.social.model.entity;

public class HouseDetailCommentStarWrapper extends EntityWrapper {

    private HouseDetailCommentStar response;

    public HouseDetailCommentStar getResponse() {
        return response;
    }

    public void setResponse(HouseDetailCommentStar response) {
        this.response = response;
    }

}
