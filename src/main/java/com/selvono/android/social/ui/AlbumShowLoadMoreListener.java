/*
 * Marks the album list as loading more once the list reaches its end.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.ui.widget.RefreshCallback;

final class AlbumShowLoadMoreListener implements RefreshCallback {

    private final AlbumShowActivity activity;

    AlbumShowLoadMoreListener(AlbumShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Checks the static adapter and only sets the flag when no load or refresh is running and
        // the list has items.
        if (AlbumShowActivity.adapter != null && !activity.loadingMore && !activity.refreshing
                && AlbumShowActivity.adapter.getCount() != 0) {
            activity.loadingMore = true;
        }
    }
}
