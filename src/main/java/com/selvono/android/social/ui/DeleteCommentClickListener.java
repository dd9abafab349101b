/*
 * Confirmation handler that closes the dialog and asks the group store to delete the activity's
 * selectedComment by its id, reporting through NewestDynamicCommentDeleteCallback.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

import com.selvono.android.social.model.ModelManager;

final class DeleteCommentClickListener implements DialogInterface.OnClickListener {
	DeleteCommentClickListener(NewestDynamicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int arg1) {
		dialog.dismiss();
		// selectedComment is read at click time, so the comment deleted is the last one tapped
		// through CommentClickCallback.
		ModelManager
				.getInstance()
				.getGroupStore()
				.deleteComment(this.activity.getParent(),
						new NewestDynamicCommentDeleteCallback(this),
						this.activity.selectedComment.getCommentId());
	}

	final NewestDynamicDetailActivity activity;
}
