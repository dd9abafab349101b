package com.selvono.android.social.ui.plugin.circle;

import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.face.Callback;

/**
 * Removes by object, using List.remove(Object) and equals, rather than by index.
 */
final class DeleteCommentCallback implements Callback {
	final DeleteConfirmListener parent;
	private final CommentListAdapter.CommentViewHolder holder;
	private final Comment comment;

	DeleteCommentCallback(DeleteConfirmListener parent,
			CommentListAdapter.CommentViewHolder holder) {
		this.parent = parent;
		this.holder = holder;
		this.comment = (Comment) holder.deleteButton.getTag();
	}

	public final void onFail(String msg) {
		this.parent.parent.adapter.progressDialog.cancel();
	}

	public final void onSucceed(Object object) {
		this.parent.parent.adapter.progressDialog.cancel();
		// The comment is taken from the tag when the callback is created, so a later rebind of
		// the row does not change which comment is removed.
		Comment comment = this.comment;
		this.parent.parent.adapter.comments.remove(comment);
		this.parent.parent.adapter.notifyDataSetChanged();
		DynamicCommentListActivity.decrementCommentCount();
	}
}
