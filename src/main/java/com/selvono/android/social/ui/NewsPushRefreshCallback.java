/*
 * Handles a full refresh of pushed news. It clears the loading flag, sets noMoreData from the page
 * size, replaces the news list and attaches a new adapter to it. It ends the pull state in both
 * outcomes.
 */
package com.selvono.android.social.ui;

import android.widget.ListView;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.entity.InformationWrapper;
import com.selvono.android.social.ui.plugin.news.NewsListAdapter2;
import com.selvono.android.social.ui.utils.UIHelper;

/**
 * Callback for refreshing news from network.
 */
final class NewsPushRefreshCallback implements Callback {
	final NewsPushListActivity activity;

	NewsPushRefreshCallback(NewsPushListActivity newsPushListActivity) {
		activity = newsPushListActivity;
	}

	@Override
	public void onSucceed(Object response) {
		InformationWrapper wrapper = (InformationWrapper) response;
		activity.loading = false;
		
		if (wrapper.getResponse().size() == UIHelper.defaultPageSize()) {
			// The footer is removed before it is added so repeated full pages attach it only once.
			// A short page leaves any footer already attached in place.
			ListView list = (ListView) activity.pullList.getListView();
			list.removeFooterView(activity.footerView);
			list.addFooterView(activity.footerView);
			activity.noMoreData = false;
		} else {
			activity.noMoreData = true;
		}

		// Later load-more pages append to this new list through the new adapter.
		activity.news = wrapper.getResponse();
		activity.adapter = new NewsListAdapter2(activity.activity, activity.news);
		activity.pullList.setAdapter(activity.adapter);
		activity.pullList.onRefreshComplete();
	}

	@Override
	public void onFail(String msg) {
		activity.loading = false;
		activity.pullList.onRefreshComplete();
		UiUtils.showToastOnUiThread(activity.activity, msg);
	}
}
