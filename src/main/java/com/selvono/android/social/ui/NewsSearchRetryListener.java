/*
 * Refresh callback for the search results that loads the next page through the activity's loadMore
 * instead of repeating the search.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.ui.widget.RefreshCallback;

final class NewsSearchRetryListener implements RefreshCallback {
    final HouseNewsSearchActivity activity;

    NewsSearchRetryListener(HouseNewsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.loadMore();
    }
}
