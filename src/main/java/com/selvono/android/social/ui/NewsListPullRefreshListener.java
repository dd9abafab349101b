/*
 * Pull-to-refresh action for the news list: each pull reloads the list from the first page through
 * the activity's loadFirstPage.
 */
package com.selvono.android.social.ui;

import android.widget.ListView;

import com.selvono.android.social.ui.widget.ViewActionListener;

final class NewsListPullRefreshListener implements ViewActionListener<ListView> {
    final HouseNewsListActivity activity;

    NewsListPullRefreshListener(HouseNewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        activity.loadFirstPage();
    }
}
