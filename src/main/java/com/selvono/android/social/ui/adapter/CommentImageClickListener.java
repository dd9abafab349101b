/*
 * Opens SimplePhotoActivity on the image of the comment captured at bind time, using the adapter's
 * activity. Each bind makes a new instance, so a reused row opens its current comment.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.model.entity.CommentListEntity;
import com.selvono.android.social.ui.SimplePhotoActivity;

final class CommentImageClickListener implements View.OnClickListener {
	final CommentListAdapter2 owner;
	private final CommentListEntity comment;

	CommentImageClickListener(CommentListAdapter2 owner,
			CommentListEntity comment) {
		this.owner = owner;
		this.comment = comment;
	}

	@Override
	public void onClick(View v) {
		SimplePhotoActivity.start(owner.activity, comment.getCommentImage());
	}
}
