/*
 * Confirms a comment delete: it closes the dialog, shows the adapter's shared progress dialog and
 * sends the comment's id with the dynamic's type id through the group store's voteDynamic. The
 * comment is read from the row holder's delete-button tag at click time, and DeleteCommentCallback
 * handles the result.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.content.DialogInterface;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Comment;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final DeleteClickListener parent;
	private final CommentListAdapter.CommentViewHolder holder;

	DeleteConfirmListener(DeleteClickListener parent,
			CommentListAdapter.CommentViewHolder holder) {
		this.parent = parent;
		this.holder = holder;
	}

	public final void onClick(DialogInterface dialog,
			int which) {
		this.parent.adapter.confirmDialog.dismiss();
		this.parent.adapter.progressDialog.show();
		Comment comment = (Comment) this.holder.deleteButton.getTag();
		ModelManager
				.getInstance()
				.getGroupStore()
				.voteDynamic(
						this.parent.adapter.activity,
						new DeleteCommentCallback(this, this.holder),
						comment.getCommentId(),
						this.parent.adapter.dynamic.getTypeId());
	}
}
