package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.ui.adapter.CommentActionListener;

/**
 * Comment item click listener for the user comment list.
 */
final class CommentItemClickListener implements CommentActionListener {
	final NewestDynamicDetailActivity activity;

	CommentItemClickListener(NewestDynamicDetailActivity newestDynamicDetailActivity) {
		activity = newestDynamicDetailActivity;
	}

	@Override
	public void onCommentClick(int commentId) {
		// The id is used as an index into the shared comment list, so it must be in range. The
		// chosen comment is kept in selectedComment, which NewestDynamicCommentDeleteCallback
		// later removes.
		activity.selectedComment = (Comment) NewestDynamicDetailActivity.dynamicNewest.getNewestDynamicComments().get(commentId); 

		activity.buildOperateItems(commentId);
	}
}
