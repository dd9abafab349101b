/*
 * Marks the album picker as loading more once the list reaches its end.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.ui.widget.RefreshCallback;

final class AlbumSelectLoadMoreListener implements RefreshCallback {

    private final AlbumSelectActivity activity;

    AlbumSelectLoadMoreListener(AlbumSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Sets the flag only when an adapter exists, no load or refresh is already running and the
        // list is not empty.
        if (activity.adapter != null && !activity.loadingMore && !activity.refreshing
                && activity.adapter.getCount() != 0) {
            activity.loadingMore = true;
        }
    }
}
