/*
 * Refresh callback that hands each onRefresh straight to NewsCollectActivity.loadNextPage, so
 * refreshing the list runs that method.
 */
package com.selvono.android.social.ui.plugin.news;

import com.selvono.android.social.ui.widget.RefreshCallback;

final class CollectRefreshListener implements RefreshCallback {
    final NewsCollectActivity activity;

    CollectRefreshListener(NewsCollectActivity newsCollectActivity) {
        activity = newsCollectActivity;
    }

    @Override
    public final void onRefresh() {
        activity.loadNextPage();
    }
}
