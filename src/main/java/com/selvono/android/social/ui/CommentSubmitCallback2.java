/*
 * Adds a newly posted comment to the matching dynamic once the server accepts it, then redraws the
 * list and shows the floating bar again. On failure it only shows the message and the bar.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.CommentWrapper2;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.entity.MutualCommentEntity;

final class CommentSubmitCallback2
implements Callback
{

    CommentSubmitCallback2(HouseDetail2Activity detailActivity)
    {
        activity = detailActivity;
    }

    public void onFail(String message)
    {
        UiUtils.showToastOnUiThread(activity, message);
        activity.floatingBar.setVisibility(View.VISIBLE);
    }

    public void onSucceed(Object result)
    {
        // The result must be a CommentWrapper2. Its dynamic index picks the entry in
        // activity.dynamicList that receives the comment; for example, index 2 appends to the
        // third dynamic.
        CommentWrapper2 wrapper = (CommentWrapper2)result;
        int index = wrapper.getDynamicIndex();
        Comment comment = wrapper.getResponse();
        comment.setNickName(ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserName());
        MutualCommentEntity replyEntity = activity.mutualCommentHolder.getEntity();
        int refId = replyEntity.getCommentRefId();
        // A non-zero reference id marks a reply, so the replied-to nickname is copied onto the
        // comment. For a top-level comment refId is 0 and refName is left unset.
        if(refId != 0)
        {
            String replyNickname = replyEntity.getReplyNickname();
            comment.setRefName(replyNickname);
        }
        activity.dynamicList.get(index).getDynamicComments().add(comment);
        activity.renderDynamics();
        // The holder's entity has already been read above, before reset is called.
        activity.mutualCommentHolder.reset();
        activity.floatingBar.setVisibility(View.VISIBLE);
    }

    final HouseDetail2Activity activity;
}
