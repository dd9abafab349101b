/*
 * Reloads the comments when its view is tapped, but only while isCommentAdded is set. The footer
 * first switches from the load-more text to its loading content.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
	final DynamicCommentListActivity activity;

	ReloadClickListener(DynamicCommentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (activity.isCommentAdded) {
			activity.footerContentView.setVisibility(View.VISIBLE);
			activity.loadMoreView.setVisibility(View.GONE);
			activity.loadComments();
		}
	}
}
