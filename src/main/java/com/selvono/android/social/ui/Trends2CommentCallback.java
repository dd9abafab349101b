/*
 * Handles the result of posting a comment on Trends2Activity's feed. On success, the returned
 * Comment gets the current user's nickname and, for a reply, the replied-to nickname, then it is
 * appended to the dynamic at the wrapper's index and the input is reset. The entity that
 * Trends2CommentClickListener binds is read here, so it must still be in commentInput when this
 * runs. Failures show a toast.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.CommentWrapper2;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.entity.MutualCommentEntity;
import com.selvono.android.social.ui.utils.StringHelper;

final class Trends2CommentCallback implements Callback {
    final Trends2Activity activity;

    Trends2CommentCallback(Trends2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object object) {
        CommentWrapper2 commentWrapper2 = (CommentWrapper2) object;
        int dynamicIndex = commentWrapper2.getDynamicIndex();
        Comment comment = commentWrapper2.getResponse();
        comment.setNickName(activity.userNickName);
        MutualCommentEntity entity = activity.commentInput.getEntity();
        // A commentRefId of 0 marks a top-level comment, so no refName is set.
        if (entity.getCommentRefId() != 0) {
            comment.setRefName(entity.getReplyNickname());
        }
        activity.dynamics.get(dynamicIndex).getDynamicComments().add(comment);
        activity.trendsAdapter.notifyDataSetChanged();
        activity.commentInput.reset();
    }

    @Override
    public final void onFail(String str) {
        UiUtils.showToastOnUiThread(activity, StringHelper.feedbackContent(str));
    }
}
