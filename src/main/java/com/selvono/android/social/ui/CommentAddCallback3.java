/*
 * Handles the server reply to posting a comment on the detail screen. The returned Comment is
 * filled locally with the typed text, reply target, current time and the current user's nickname
 * and icon, then put at the top of the shared static dynamicNewest comment list. Counts and the
 * list are then refreshed. It reads the pending text and reply target from commentInputView and
 * resets that view only at the end. A failure only shows a toast.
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

import java.util.ArrayList;

final class CommentAddCallback3 implements Callback
{
    final DynamicNewestDetailActivity activity;

    CommentAddCallback3(DynamicNewestDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object object)
    {
        CommentNewestBackWrapper wrapper = (CommentNewestBackWrapper) object;

        MutualCommentEntity mutualComment = this.activity.commentInputView
                .getEntity();
        Comment comment = wrapper.getResponse();
        // A non-zero commentRefId marks a reply, so the replied-to nickname is copied; a plain
        // comment leaves refUserName as the server sent it.
        if (mutualComment.getCommentRefId() != 0)
        {
            comment.setRefUserName(mutualComment.getReplyNickname());
        }
        comment.setAddDate(DateUtils.now());
        comment.setComment(mutualComment
                .getCommentContent());
        UserDetail user = ModelManager.getInstance()
                .getAlbumStore().getCurrentUser();
        comment.setNickName(user.getNickName());
        int iCommentId = 0;
        // An empty or non-numeric commentUserId is swallowed and leaves 0, so refUserId becomes
        // "0"; for example "42" gives "42".
        try
        {
            iCommentId = Integer.valueOf(mutualComment
                    .getCommentUserId());
        }
        catch (Exception e)
        {
        }
        comment.setRefUserId(iCommentId + "");
        comment.setUserIcon(user.getIcon());

        // Creates the list when it is missing so the insert below never meets a null list.
        if (DynamicNewestDetailActivity.dynamicNewest.getNewestDynamicComments() == null)
        {
            DynamicNewestDetailActivity.dynamicNewest.setNewestDynamicComments(new ArrayList<Comment>());
        }
        if (comment != null)
        {
            // Index 0 puts the new comment before all older ones.
            DynamicNewestDetailActivity.dynamicNewest.getNewestDynamicComments()
                    .add(0, comment);
            this.activity.refreshCounts();
            // When no adapter exists yet, the activity's refreshComments runs instead of pushing
            // items.
            if (this.activity.commentAdapter != null)
            {
                this.activity.commentAdapter.setItems(DynamicNewestDetailActivity.dynamicNewest
                        .getNewestDynamicComments());
            }
            else
            {
                this.activity.refreshComments();
            }
        }

        // 清空弹出窗
        this.activity.commentInputView.reset();
    }

    @Override
    public final void onFail(String message)
    {
        UiUtils.showToastOnUiThread(this.activity.activity, message);
    }
}
