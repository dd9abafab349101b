/*
 * Refreshes the album picker adapter when scrolling stops at the end of the list.
 */
package com.selvono.android.social.ui;

import android.widget.AbsListView;

final class AlbumSelectScrollListener implements AbsListView.OnScrollListener {

    private final AlbumSelectActivity activity;

    private int lastVisibleItem;

    AlbumSelectScrollListener(AlbumSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires only when scrolling is idle and the last visible index equals the adapter count.
        if (lastVisibleItem == activity.adapter.getCount() && scrollState == SCROLL_STATE_IDLE) {
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Last visible index: firstVisibleItem 5 with 4 visible rows gives 8.
        lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
    }
}
