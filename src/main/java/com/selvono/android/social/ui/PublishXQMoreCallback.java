/*
 * Handles a load-more reply for EsfPublishXQActivity. A non-empty page is appended to communities
 * and pushed to the adapter, while an empty or null page swaps the footer to its empty view.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.EsfPublishCommunityWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class PublishXQMoreCallback implements Callback {

	PublishXQMoreCallback(EsfPublishXQActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onSucceed(Object result) {
		EsfPublishCommunityWrapper wrapper = (EsfPublishCommunityWrapper) result;
		// Cleared on both success and failure so that PublishXQLoadMoreListener can start the next
		// page.
		activity.hasMore = false;
		if (wrapper.getResponse() == null || wrapper.getResponse().size() == 0) {
			activity.footerLoadingView.setVisibility(View.GONE);
			activity.footerEmptyView.setVisibility(View.VISIBLE);
			// With isLoading true, the load-more guard rejects every later request for this
			// search.
			activity.isLoading = true;
		} else {
			activity.communities.addAll(wrapper.getResponse());
			activity.adapter.setItems(activity.communities);
		}
	}

	@Override
	public final void onFail(String message) {
		activity.hasMore = false;
		UiUtils.showToastOnUiThread(activity, message);
	}

	final EsfPublishXQActivity activity;
}
