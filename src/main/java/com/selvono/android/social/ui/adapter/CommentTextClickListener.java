/*
 * Hands the bound comment's text to ChatFullScreenActivity through the adapter's activity.
 * CommentListAdapter2 attaches it only to comments of at least 120 characters, whose text view is
 * held to six lines.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.model.entity.CommentListEntity;
import com.selvono.android.social.ui.ChatFullScreenActivity;

/**
 * 点击后全屏显示评论内容
 * 
 */
final class CommentTextClickListener implements View.OnClickListener {
	final CommentListAdapter2 owner;
	private final CommentListEntity comment;

	CommentTextClickListener(CommentListAdapter2 owner,
			CommentListEntity comment) {
		this.owner = owner;
		this.comment = comment;
	}

	@Override
	public void onClick(View v) {
		ChatFullScreenActivity.start(owner.activity, comment.getComment());
	}
}
