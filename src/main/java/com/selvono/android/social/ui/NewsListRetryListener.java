/*
 * Refresh callback for the news list that asks the activity for the next page through
 * loadNextPage, rather than reloading the first one.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.ui.widget.RefreshCallback;

final class NewsListRetryListener implements RefreshCallback {
    final HouseNewsListActivity activity;

    NewsListRetryListener(HouseNewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.loadNextPage();
    }
}
