package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.CommentWrapper2;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.entity.MutualCommentEntity;
import com.selvono.android.social.ui.utils.StringHelper;

/**
 * Adds a new comment to its trend locally and resets the comment bar.
 */
final class AddCommentCallback
    implements Callback
{
    final SpecHouseTrendsActivity activity;

    AddCommentCallback(SpecHouseTrendsActivity spechousetrendsactivity)
    {
        super();
        activity = spechousetrendsactivity;
    }

    @Override
    public final void onFail(String s)
    {
        UiUtils.showToastOnUiThread(activity, StringHelper.feedbackContent(s));
    }

    @Override
    public final void onSucceed(Object obj)
    {
        CommentWrapper2 commentwrapper2 = (CommentWrapper2)obj;
        int i = commentwrapper2.getDynamicIndex();
        Comment comment = commentwrapper2.getResponse();
        // The local nickname is set on the returned comment before it is shown.
        comment.setNickName(activity.nickName);
        // The reply entity is read before commentBar.reset() at the end, which changes it.
        MutualCommentEntity mutualcommententity = (MutualCommentEntity)activity.commentBar.getEntity();
        // A non-zero reference id marks a reply, so the reply target's nickname is recorded.
        if(mutualcommententity.getCommentRefId() != 0)
        {
            comment.setRefName(mutualcommententity.getReplyNickname());
        }
        ((Dynamic)activity.dynamics.get(i)).getDynamicComments().add(comment);
        activity.dynamicAdapter.notifyDataSetChanged();
        activity.commentBar.reset();
    }
}
