/*
 * Confirm-button handler for deleting a comment: it closes the dialog and asks the group store to
 * delete the activity's selectedComment by its id, with CommentDeleteCallback2 handling the reply.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

import com.selvono.android.social.model.ModelManager;

final class DeleteCommentClickListener2 implements DialogInterface.OnClickListener
{
    final DynamicNewestDetailActivity activity;

    DeleteCommentClickListener2(DynamicNewestDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        ModelManager.getInstance().getGroupStore().deleteComment(
                this.activity.getParent(), new CommentDeleteCallback2(this),
                this.activity.selectedComment.getCommentId());
    }
}
