package com.selvono.android.social.model.face;

import android.app.Activity;

import com.selvono.android.social.model.entity.CommentWrapper;
import com.selvono.android.social.model.entity.DynamicWrapper;

/**
 * <p>Description: 评论管理的服务</p>
 */
public interface CommentService {
    /**
     * getDynamicInfo and getCommentList take no id, so the implementation chooses what is loaded.
     */
    void getDynamicInfo(Activity activity, Callback<DynamicWrapper> callback);
    void getCommentList(Activity activity, Callback<CommentWrapper> callback);
    void getCommentsPage(Activity activity, Callback<CommentWrapper> callback, int userId, int type);
    void getDynamicByKeyword(Activity activity, Callback<DynamicWrapper> callback, String title);
}
