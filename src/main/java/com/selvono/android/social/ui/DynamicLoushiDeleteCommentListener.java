/*
 * Confirm button of the comment delete dialog. It dismisses the dialog first, then asks the group
 * store to delete selectedComment's id, using the activity's parent as context and a
 * DynamicLoushiDeleteCommentCallback for the result.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

import com.selvono.android.social.model.ModelManager;

final class DynamicLoushiDeleteCommentListener implements DialogInterface.OnClickListener {
    final DynamicLoushiDetailActivity activity;

    DynamicLoushiDeleteCommentListener(DynamicLoushiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ModelManager.getInstance().getGroupStore().deleteComment(activity.getParent(),
                new DynamicLoushiDeleteCommentCallback(this), activity.selectedComment.getCommentId());
    }
}
