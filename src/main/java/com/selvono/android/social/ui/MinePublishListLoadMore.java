/*
 * Load-more trigger for the list held in rentAdapter. It starts the next page request through
 * manage.attachRentCallback with manage.refreshCallback.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.ui.widget.RefreshCallback;

final class MinePublishListLoadMore implements RefreshCallback {
    final CzfMinePublishManage manage;

    MinePublishListLoadMore(final CzfMinePublishManage manage) {
        this.manage = manage;
    }

    @Override
    public final void onRefresh() {
        // Nothing happens before the list exists, while a request is running (loadingMore), after
        // the last page (refreshing), or when the list has no rows.
        if (this.manage.rentAdapter == null || this.manage.loadingMore || this.manage.refreshing || this.manage.rentAdapter.getCount() == 0) {
            return;
        }
        // The busy flag is set before the request, so repeat triggers are ignored until a callback
        // clears it.
        this.manage.loadingMore = true;
        this.manage.loadingProgress.setVisibility(View.VISIBLE);
        this.manage.attachRentCallback(this.manage.activity, this.manage.refreshCallback);
    }
}
