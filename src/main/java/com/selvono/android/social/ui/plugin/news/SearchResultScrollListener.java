/*
 * Drives paging of the search results: onScroll records the index of the last visible row, and
 * each scroll state change at or past the end of the adapter calls loadNextPage.
 */
package com.selvono.android.social.ui.plugin.news;

import android.widget.AbsListView;

final class SearchResultScrollListener implements AbsListView.OnScrollListener {

    final NewsSearchResultActivity activity;

    SearchResultScrollListener(NewsSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // Visible rows include the footer, so its index reaches getCount; with 20 rows and the
        // footer showing, first 15 and 6 visible give 20, and 20 >= 20 loads.
        if (activity.totalCount >= activity.adapter.getCount()) {
            activity.loadNextPage();
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        activity.totalCount = firstVisibleItem + visibleItemCount - 1;
    }
}
