/*
 * Adds a freshly posted comment to the loushi detail list. The server's Comment is filled from the
 * entity the input helper still holds (text, replied nickname, user id), from the current user
 * (nickname, icon) and from the current time. It is then put at the top of activity.comments, and
 * listHelper.reset runs afterwards. A failure only shows a toast without resetting, so the typed
 * text stays.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.CommentNewestBackWrapper;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.DateUtils;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.entity.MutualCommentEntity;

final class DynamicLoushiCommentPostCallback implements Callback {
    final DynamicLoushiDetailActivity activity;

    DynamicLoushiCommentPostCallback(DynamicLoushiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object data) {
        CommentNewestBackWrapper rep = (CommentNewestBackWrapper) data;
        MutualCommentEntity currentComment = activity.listHelper.getEntity();
        Comment comment1 = rep.getResponse();
        // A reply with no comment adds nothing to the list; the input is cleared as after a post.
        if (comment1 == null) {
            activity.listHelper.reset();
            return;
        }
        // A non-zero ref id marks a reply, so the replied user's nickname is copied onto the
        // comment.
        if (currentComment.getCommentRefId() != 0) {
            comment1.setRefUserName(currentComment.getReplyNickname());
        }
        comment1.setAddDate(DateUtils.getCurrentTime());
        comment1.setComment(currentComment.getCommentContent());
        UserDetail currentUser = ModelManager.getInstance().getAlbumStore().getCurrentUser();
        comment1.setNickName(currentUser.getNickName());
        int refId = 0;
        // Any exception from the conversion leaves refId at 0; a value of 42 gives refUserId "42".
        try {
            refId = Integer.valueOf(currentComment.getCommentUserId());
        } catch (Exception e) {
            refId = 0;
        }
        comment1.setRefUserId(new StringBuilder(String.valueOf(refId)).toString());
        comment1.setUserIcon(currentUser.getIcon());
        if (comment1 != null) {
            // Index 0 puts the new comment first. The adapter receives the list, or refreshAdapter
            // is called when no adapter exists yet.
            activity.comments.add(0, comment1);
            if (activity.commentAdapter != null) {
                activity.commentAdapter.setItems(activity.comments);
            } else {
                activity.refreshAdapter();
            }
            activity.updateCounts();
        }
        activity.listHelper.reset();
    }

    @Override
    public final void onFail(String error) {
        UiUtils.showToastOnUiThread(activity, error);
    }
}
