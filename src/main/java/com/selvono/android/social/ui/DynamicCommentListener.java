package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.CommentWrapper2;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.entity.MutualCommentEntity;

/**
 * Adds a just-posted comment to the dynamic held by DynamicDetailActivity, redraws it, then resets
 * the comment input. The server's comment is given the current user's nickname, and when the input
 * entity refers to another comment, it also gets the replied-to nickname as refName.
 */
final class DynamicCommentListener implements Callback {
    final DynamicDetailActivity activity;

    DynamicCommentListener(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {
        Comment comment = ((CommentWrapper2) result).getResponse();
        comment.setNickName(activity.currentNickName);
        MutualCommentEntity temp = (MutualCommentEntity) activity.commentAdapter
                .getEntity();
        // With a commentRefId of 0, no refName is set.
        if (temp.getCommentRefId() != 0) {
            comment.setRefName(temp.getReplyNickname());
        }
        activity.dynamic.getDynamicComments().add(comment);
        DynamicDetailActivity.bindDynamic(activity);
        // The adapter is reset only after its entity has been read above and the comment has been
        // added and drawn.
        activity.commentAdapter.reset();
    }

    @Override
    public final void onFail(String errorMessage) {
        UiUtils.showToastOnUiThread(activity, errorMessage);
    }
}
