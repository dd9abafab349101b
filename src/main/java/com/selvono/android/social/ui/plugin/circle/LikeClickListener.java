/*
 * After a login check, opens the adapter's shared action bar anchored at the tapped like button
 * with its actions enabled, passing the dynamic's support state rather than the comment's, then
 * refreshes its icon.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.view.View;

import com.selvono.android.social.model.util.UiUtils;

final class LikeClickListener implements View.OnClickListener {
	final CommentListAdapter adapter;

	LikeClickListener(CommentListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		if (!UiUtils.redirectIfNotLoggedIn(this.adapter.activity)) {
			this.adapter.actionBar.setActionsEnabled(true);
			this.adapter.actionBar.showAt(view,
					this.adapter.dynamic.isIsSupport());
			this.adapter.actionBar.refreshIcon(this.adapter.activity);
		}
	}
}
