/*
 * Opens UserTrendsActivity for a comment's author when the avatar is tapped, passing the user id
 * as the "uid" extra. The comment is read from the holder's avatar tag at click time, so it is the
 * one last bound to that row; no login check is made.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.content.Intent;
import android.view.View;

import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.ui.UserTrendsActivity;

final class UserAvatarClickListener implements View.OnClickListener {
	final CommentListAdapter adapter;
	private final CommentListAdapter.CommentViewHolder holder;

	UserAvatarClickListener(CommentListAdapter adapter,
			CommentListAdapter.CommentViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	public final void onClick(View view) {
		Comment comment = (Comment) this.holder.avatarView.getTag();
		Intent intent = new Intent(this.adapter.activity, UserTrendsActivity.class);
		intent.putExtra("uid", comment.getUserId());
		this.adapter.activity.startActivity(intent);
	}
}
