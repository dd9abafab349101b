package com.selvono.android.social.ui.plugin.circle;

import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.face.Callback;

/**
 * Removes by object, using List.remove(Object) and equals, rather than by index.
 */
final class DeleteCommentCallback implements Callback {
	final DeleteConfirmListener parent;
	private final CommentListAdapter.CommentViewHolder holder;

	DeleteCommentCallback(DeleteConfirmListener parent,
			CommentListAdapter.CommentViewHolder paramCommentViewHolder) {
		this.parent = parent;
		this.holder = paramCommentViewHolder;
	}

	public final void onFail(String msg) {
		this.parent.parent.adapter.progressDialog.cancel();
	}

	public final void onSucceed(Object object) {
		this.parent.parent.adapter.progressDialog.cancel();
		// The tag is read again when the response arrives. If the row was rebound meanwhile, it
		// names a different comment.
		Comment comment = (Comment) this.holder.deleteButton.getTag();
		this.parent.parent.adapter.comments.remove(comment);
		this.parent.parent.adapter.notifyDataSetChanged();
		DynamicCommentListActivity.decrementCommentCount();
	}
}
