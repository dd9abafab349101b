/*
 * Refreshes the comment list of the detail screen from the newest-comments reply. The comments
 * live in a static list on NewestDynamicDetailActivity that the adapter and CommentClickCallback
 * also use. After a successful reply the pull-to-refresh indicator is stopped, the counters are
 * updated and the footer view is removed.
 */
package com.selvono.android.social.ui;

import android.widget.ListView;

import com.selvono.android.social.model.entity.CommentNewestWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.CommentListAdapter3;

final class NewestCommentsCallback implements Callback {
	NewestCommentsCallback(NewestDynamicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFail(String description) {
		// Stopping the refresh keeps the indicator from spinning after a failed request.
		activity.listView.onRefreshComplete();
		UiUtils.showToastOnUiThread(activity, description);
	}

	@Override
	public final void onSucceed(Object result) {
		CommentNewestWrapper commentNewestWrapper = (CommentNewestWrapper) result;
		// A null response leaves the existing comments untouched, but the steps after this block
		// still run.
		if (commentNewestWrapper.getResponse() != null) {
			// The list is cleared and refilled in place rather than replaced, so the adapter built
			// on this same list, and the positions CommentClickCallback uses, stay in step.
			NewestDynamicDetailActivity.dynamicNewest.getNewestDynamicComments()
					.clear();
			NewestDynamicDetailActivity.dynamicNewest.getNewestDynamicComments()
					.addAll(commentNewestWrapper.getResponse());

			if (activity.commentListAdapter == null) {
				if (NewestDynamicDetailActivity.dynamicNewest != null)
					try {
						NewestDynamicDetailActivity.dynamicNewest.getSupportNum();
					} catch (Exception e) {
					}
				NewestDynamicDetailActivity.dynamicNewest
						.getNewestDynamicComments().size();
				// The adapter is created only on the first successful reply; later replies reuse
				// it through setItems.
				activity.commentListAdapter = new CommentListAdapter3(
						activity,
						NewestDynamicDetailActivity.dynamicNewest
								.getNewestDynamicComments(),
						new CommentClickCallback(this));
				activity.listView.setAdapter(activity.commentListAdapter);
			}
			activity.commentListAdapter.setItems(NewestDynamicDetailActivity.dynamicNewest
					.getNewestDynamicComments());
		}

		activity.listView.onRefreshComplete();
		activity.updateCountViews();
		((ListView) activity.listView.getRefreshableView())
				.removeFooterView(activity.footerView);
	}

	final NewestDynamicDetailActivity activity;
}
