/*
 * Handles one more page of pushed news: it sets the footer and the noMoreData flag from the page
 * size, then appends the items to the current list.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.entity.InformationWrapper;
import com.selvono.android.social.ui.utils.UIHelper;

/**
 * Loading more callback for the news push activity.
 */
final class NewsPushLoadMoreCallback implements Callback {
	final NewsPushListActivity activity;

	NewsPushLoadMoreCallback(NewsPushListActivity newsPushListActivity) {
		activity = newsPushListActivity;
	}

	@Override
	public void onSucceed(Object response) {
		InformationWrapper wrapper = (InformationWrapper) response;
		
		// Only a page of exactly the default size shows the loading footer and allows more
		// requests. Any shorter page, including an empty one, shows the empty footer and sets
		// noMoreData.
		if (wrapper.getResponse().size() == UIHelper.defaultPageSize()) {
			activity.footerProgress.setVisibility(View.VISIBLE);
			activity.footerEmpty.setVisibility(View.GONE);
			activity.noMoreData = false;
		} else {
			activity.footerProgress.setVisibility(View.GONE);
			activity.footerEmpty.setVisibility(View.VISIBLE);
			activity.noMoreData = true;
		}

		// Items are appended to the list held by the current adapter, so notifying it is enough to
		// redraw.
		activity.news.addAll(wrapper.getResponse());
		activity.adapter.notifyDataSetChanged();
	}

	@Override
	public void onFail(String msg) {
		// On failure the footer and flag are left as they were.
		UiUtils.showToastOnUiThread(activity.activity, msg);
	}
}
