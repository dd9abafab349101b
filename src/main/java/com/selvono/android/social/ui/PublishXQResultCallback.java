/*
 * Handles the first page of a community search. The reply's list replaces communities and the
 * adapter contents, and its size decides whether load-more stays possible. A null list shows a
 * fixed not-found toast.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.EsfPublishCommunityWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.UIHelper;

final class PublishXQResultCallback implements Callback {

	PublishXQResultCallback(EsfPublishXQActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onSucceed(Object result) {
		EsfPublishCommunityWrapper wrapper = (EsfPublishCommunityWrapper) result;
		activity.communities = wrapper.getResponse();
		activity.adapter.setItems(activity.communities);
		if (wrapper.getResponse() != null) {
			// A short page means no more data. With a page size of 10, a 7-item reply sets
			// isLoading and hides the footer. A 10-item reply resets both flags and shows the
			// loading footer so scrolling can fetch more.
			if (wrapper.getResponse().size() < UIHelper.defaultPageSize()) {
				activity.isLoading = true;
				activity.footerView.setVisibility(View.GONE);
			} else {
				activity.isLoading = false;
				activity.hasMore = false;
				activity.footerLoadingView.setVisibility(View.VISIBLE);
				activity.footerEmptyView.setVisibility(View.GONE);
				activity.footerView.setVisibility(View.VISIBLE);
			}
		} else {
			UiUtils.showToastOnUiThread(activity, "没有找到相关结果");
		}
	}

	@Override
	public final void onFail(String message) {
		UiUtils.showToastOnUiThread(activity, message);
	}

	final EsfPublishXQActivity activity;
}
