/*
 * Requests the next page of comments once the list is scrolled to its last row.
 */
package com.selvono.android.social.ui.plugin.news;

import android.widget.AbsListView;

/**
 * 加载更多
 */
final class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    LoadMoreScrollListener(Information2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view,
                                           int scrollState) {
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem,
                               int visibleItemCount, int count) {
        // loadingMore is set before the call, so repeated scroll events during the request do not
        // fire it again; the page callbacks clear it. An empty list also passes the end test,
        // since last visible is -1 and count minus one is -1.
        if ((view.getLastVisiblePosition() == -1 + view
                .getCount()) && !activity.noMoreData && !activity.loadingMore) {
            activity.loadingMore = true;
            activity.loadMoreComments();
        }
    }

    final Information2Activity activity;
}
