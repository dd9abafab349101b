/*
 * Marks the item at a position fixed at creation as being commented on and opens its detail
 * through the adapter, but only when the login check does not redirect.
 */
package com.selvono.android.social.ui.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import com.selvono.android.social.model.util.UiUtils;

final class CommentToggleListener implements View.OnClickListener {
	final DynamicListAdapter adapter;
	private final int position;

	CommentToggleListener(DynamicListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@SuppressLint("NewApi")
	@Override
	public final void onClick(View v) {
		// A true result from the login check skips both the comment flag and the detail click.
		if (!UiUtils.redirectIfNotLoggedIn(adapter.activity)) {
			adapter.dynamics.get(position).setComment(true);
			adapter.onItemDetailClick(position);
		}
	}
}
