/*
 * Adapter callback that maps a tapped comment row to the shared static comment list, records that
 * comment as selectedComment, then opens the operation dialog for it.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.ui.adapter.CommentActionListener;

final class CommentClickCallback implements CommentActionListener {
	CommentClickCallback(NewestCommentsCallback parent) {
		this.parent = parent;
	}

	@Override
	public final void onCommentClick(int position) {
		// The position indexes the same list the adapter was built on. selectedComment must be set
		// first because DeleteCommentClickListener reads it.
		this.parent.activity.selectedComment = ((Comment) NewestDynamicDetailActivity.dynamicNewest
				.getNewestDynamicComments().get(position));
		parent.activity.showOperateDialog(position);
	}

	final NewestCommentsCallback parent;
}
