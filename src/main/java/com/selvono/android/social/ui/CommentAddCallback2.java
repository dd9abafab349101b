/*
 * Handles the result of adding a comment to a post. On success it takes the new comment, fills in
 * display names, appends it to the post at the index carried in the response, redraws the list and
 * clears the comment helper. On failure it shows the message as a short toast.
 */
package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.CommentWrapper2;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.entity.MutualCommentEntity;

final class CommentAddCallback2 implements Callback {
    final LouShiTalkActivity activity;

    CommentAddCallback2(LouShiTalkActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {
        CommentWrapper2 wrapper = (CommentWrapper2) result;
        int dynamicIndex = wrapper.getDynamicIndex();
        Comment comment = wrapper.getResponse();
        comment.setNickName(this.activity.nickName);

        MutualCommentEntity commentEntity = (MutualCommentEntity) this.activity.commentHelper
                .getEntity();
        // A nonzero ref id means the user was replying to another comment, so that comment's
        // nickname is copied onto the new one for display.
        if (commentEntity.getCommentRefId() != 0) {
            comment.setRefName(commentEntity.getReplyNickname());
        }
        ((Dynamic) this.activity.dynamicList.get(dynamicIndex)).getDynamicComments().add(comment);
        this.activity.dynamicAdapter.notifyDataSetChanged();
        // The reset has to come after the entity is read above, because that entity supplies the
        // reply nickname.
        this.activity.commentHelper.reset();
    }

    @Override
    public final void onFail(String message) {
        Toast.makeText(this.activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
