/*
 * Handles the first-page news load for HouseNewsListActivity. On success it replaces newsList with
 * the response, builds a fresh NewsListAdapter and ends the pull-to-refresh. On failure it only
 * clears the loading state, ends the refresh and shows the message.
 */
package com.selvono.android.social.ui;

import android.widget.ListView;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.entity.InformationWrapper;
import com.selvono.android.social.ui.plugin.news.NewsListAdapter;
import com.selvono.android.social.ui.utils.UIHelper;

final class NewsListLoadCallback implements Callback {
    final HouseNewsListActivity activity;

    NewsListLoadCallback(HouseNewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(Object data) {
        InformationWrapper wrapper = (InformationWrapper) data;
        activity.showContent();
        activity.loading = false;
        // A page exactly UIHelper.defaultPageSize() long gets the footer, and the footer is
        // removed first so repeated first loads never add it twice. For example, with a page size
        // of 20, 20 items add the footer and set firstLoad false, while 7 items set it true.
        if (wrapper.getResponse().size() == UIHelper.defaultPageSize()) {
            ListView lv = (ListView) activity.listView.getRefreshableView();
            lv.removeFooterView(activity.footerView);
            lv.addFooterView(activity.footerView);
            activity.firstLoad = false;
        } else {
            activity.firstLoad = true;
        }
        // newsList becomes the response list itself, so NewsListMoreCallback's addAll later
        // appends to this same object.
        activity.newsList = wrapper.getResponse();
        // 设置listview
        activity.newsAdapter = new NewsListAdapter(activity.activity,
                activity.newsList, true);
        activity.listView.setAdapter(activity.newsAdapter);
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onFail(String message) {
        activity.showContent();
        activity.loading = false;
        activity.listView.onRefreshComplete();
        UiUtils.showToastOnUiThread(activity.activity, message);
    }
}
