/*
 * Load-more trigger for the list held in saleAdapter. It starts the next page request through
 * manage.attachSaleCallback with manage.saleRefreshCallback.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.ui.widget.RefreshCallback;

final class MinePublishRentLoadMore implements RefreshCallback {
    final CzfMinePublishManage manage;

    MinePublishRentLoadMore(final CzfMinePublishManage manage) {
        this.manage = manage;
    }

    @Override
    public final void onRefresh() {
        // Nothing happens before the list exists, while pendingClick marks a running request, once
        // dataReady marks the last page, or when the list is empty.
        if (this.manage.saleAdapter == null || this.manage.pendingClick || this.manage.dataReady || this.manage.saleAdapter.getCount() == 0) {
            return;
        }
        // The busy flag is set before the request so repeat triggers are ignored until a callback
        // clears it.
        this.manage.pendingClick = true;
        this.manage.loadingProgress.setVisibility(View.VISIBLE);
        this.manage.attachSaleCallback(this.manage.activity, this.manage.saleRefreshCallback);
    }
}
