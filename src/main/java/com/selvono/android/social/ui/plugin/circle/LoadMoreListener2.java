/*
 * Requests the next page of comments only once the adapter exists and isRefreshing is false. The
 * page and refresh callbacks set isRefreshing when a short page shows nothing more remains. The
 * footer swaps to its loading content first.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.view.View;

import com.selvono.android.social.ui.widget.RefreshCallback;

final class LoadMoreListener2 implements RefreshCallback {
	final DynamicCommentListActivity activity;

	LoadMoreListener2(DynamicCommentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		if (activity.commentAdapter != null && !activity.isRefreshing) {
			activity.loadMoreView.setVisibility(View.GONE);
			activity.footerContentView.setVisibility(View.VISIBLE);
			activity.loadMoreComments();
		}
	}
}
