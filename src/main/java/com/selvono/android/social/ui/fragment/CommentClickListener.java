/*
 * Opens the comment list for one dynamic when a view is clicked, passing the owner's activity, the
 * dynamic and its list position.
 */
package com.selvono.android.social.ui.fragment;

import android.view.View;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.ui.plugin.circle.DynamicCommentListActivity;

final class CommentClickListener implements View.OnClickListener {
	final FragmentCircleOwner owner;
	private final Dynamic dynamic;
	/**
	 * Fixed at construction, so a listener must be built for each item it is attached to.
	 */
	private final int position;

	CommentClickListener(FragmentCircleOwner owner, Dynamic dynamic,
			int position) {
		this.owner = owner;
		this.dynamic = dynamic;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		DynamicCommentListActivity.openActivity(this.owner.activity,
				this.dynamic, this.position);
	}
}
