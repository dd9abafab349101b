/*
 * Handles the result of posting a comment on a trend in SpecHouseTrendsActivity. A failure shows
 * the server message as a toast. A success appends the returned comment to that trend's comment
 * list and redraws the list.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.CommentWrapper2;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.entity.MutualCommentEntity;
import com.selvono.android.social.ui.utils.StringHelper;

final class AddCommentCallback
    implements Callback
{
    final SpecHouseTrendsActivity activity;

    AddCommentCallback(SpecHouseTrendsActivity trendsActivity)
    {
        super();
        activity = trendsActivity;
    }

    @Override
    public final void onFail(String message)
    {
        UiUtils.showToastOnUiThread(activity, StringHelper.feedbackContent(message));
    }

    @Override
    public final void onSucceed(Object result)
    {
        CommentWrapper2 wrapper = (CommentWrapper2)result;
        int index = wrapper.getDynamicIndex();
        Comment comment = wrapper.getResponse();
        comment.setNickName(activity.nickName);
        MutualCommentEntity replyEntity = activity.commentBar.getEntity();
        // A non-zero reference id means the comment bar was bound to an existing comment, so this
        // is a reply and the new comment records the nickname it answers.
        if(replyEntity.getCommentRefId() != 0)
        {
            comment.setRefName(replyEntity.getReplyNickname());
        }
        ((Dynamic)activity.dynamics.get(index)).getDynamicComments().add(comment);
        activity.dynamicAdapter.notifyDataSetChanged();
        // The bar is reset only after its entity was read above, because the reply data comes from
        // it.
        activity.commentBar.reset();
    }
}
