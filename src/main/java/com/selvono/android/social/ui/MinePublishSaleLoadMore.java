/*
 * Load-more trigger for the list held in onlineAdapter. It starts the next page request through
 * manage.attachOnlineCallback with manage.onlineRefreshCallback.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.ui.widget.RefreshCallback;

final class MinePublishSaleLoadMore implements RefreshCallback {
    final CzfMinePublishManage manage;

    MinePublishSaleLoadMore(final CzfMinePublishManage manage) {
        this.manage = manage;
    }

    @Override
    public final void onRefresh() {
        // Nothing happens before the list exists, while sellMode marks a running request, once
        // rentMode marks the last page, or when the list has no rows.
        if (this.manage.onlineAdapter == null || this.manage.sellMode || this.manage.rentMode || this.manage.onlineAdapter.getCount() == 0) {
            return;
        }
        // sellMode is set first, so repeat triggers are ignored until a callback clears it.
        this.manage.sellMode = true;
        this.manage.loadingProgress.setVisibility(View.VISIBLE);
        this.manage.attachOnlineCallback(this.manage.activity, this.manage.onlineRefreshCallback);
    }
}
