/*
 * Scroll listener that checks, on each scroll event, whether the list's final row is on screen. At
 * that point it reads the activity's noMoreData flag. Scroll state changes are ignored.
 */
package com.selvono.android.social.ui.plugin.news;

import android.widget.AbsListView;

final class EndScrollListener
        implements AbsListView.OnScrollListener {
    EndScrollListener(Information2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem,
                               int visibleItemCount, int totalItemCount) {
        // The end test is true when the last visible position equals count minus one. With 20
        // rows, that is position 19.
        if (view.getLastVisiblePosition() == -1 + view
                .getCount()) {
            boolean noMoreData = activity.noMoreData;
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view,
                                           int scrollState) {
    }

    final Information2Activity activity;
}
