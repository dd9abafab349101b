package com.selvono.android.social.model.face;

import android.app.Activity;

import com.selvono.android.social.model.entity.CommentWrapper;
import com.selvono.android.social.model.entity.DynamicWrapper;

/**
 * <p>Description: 评论管理的服务</p>
 */
public interface CommentService {
    /**
     * getMoreMyAsks and getMoreAskComments take no id, so the implementation chooses what is loaded.
     */
    void getMoreMyAsks(Activity activity, Callback<DynamicWrapper> callback);
    void getMoreAskComments(Activity activity, Callback<CommentWrapper> callback);
    void getAskComments(Activity activity, Callback<CommentWrapper> callback, int userId, int type);
    void getMyAsks(Activity activity, Callback<DynamicWrapper> callback, String title);
}
