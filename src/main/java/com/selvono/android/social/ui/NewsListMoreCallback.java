/*
 * Handles a later news page. It appends the response to newsList and notifies the adapter, both of
 * which NewsListLoadCallback sets, so it must only run after a first load. A full page shows the
 * load-more view and hides the no-more view, and a short page does the reverse. firstLoad follows
 * the same rule as in the first load. A failure only shows the message and leaves the list as it
 * was.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.entity.InformationWrapper;
import com.selvono.android.social.ui.utils.UIHelper;

final class NewsListMoreCallback implements Callback {
    final HouseNewsListActivity activity;

    NewsListMoreCallback(HouseNewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(Object data) {
        InformationWrapper wrapper = (InformationWrapper) data;
        if (wrapper.getResponse().size() == UIHelper.defaultPageSize()) {
            activity.loadMoreView.setVisibility(View.VISIBLE);
            activity.noMoreView.setVisibility(View.GONE);
            activity.firstLoad = false;
        } else {
            activity.loadMoreView.setVisibility(View.GONE);
            activity.noMoreView.setVisibility(View.VISIBLE);
            activity.firstLoad = true;
        }
        activity.newsList.addAll(wrapper.getResponse());
        activity.newsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(String message) {
        UiUtils.showToastOnUiThread(activity.activity, message);
    }
}
