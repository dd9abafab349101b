/*
 * Carries a list of comment records as an EntityWrapper's response; the list stays null until
 * setResponse assigns it.
 */
package com.selvono.android.social.model.entity;

import java.util.List;

/**
 * 楼盘评论列表
 *
 *
 */
public class HouseDetailCommentListWrapper extends EntityWrapper {

    private List<HouseDetailCommentListInfo> response;

    public List<HouseDetailCommentListInfo> getResponse() {
        return response;
    }

    public void setResponse(List<HouseDetailCommentListInfo> response) {
        this.response = response;
    }

}
