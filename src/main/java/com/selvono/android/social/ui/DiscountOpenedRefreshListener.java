package com.selvono.android.social.ui;

import android.widget.ListView;

import com.selvono.android.social.ui.widget.ViewActionListener;

/**
 * Starts a reload of DiscountAndOpenedListActivity when the pull-to-refresh action fires.
 * hasHeader blocks a second reload until a result callback clears it.
 */
final class DiscountOpenedRefreshListener implements ViewActionListener<ListView> {
    final DiscountAndOpenedListActivity activity;

    DiscountOpenedRefreshListener(DiscountAndOpenedListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        if (!activity.hasHeader) {
            activity.hasHeader = true;
            activity.loadData();
        }
    }
}
