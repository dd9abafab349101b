package com.selvono.android.social.ui;

import android.widget.ListView;

import com.selvono.android.social.ui.widget.ViewActionListener;

/**
 * Starts a full reload when the pull-to-refresh action fires, unless one is already running.
 * hasHeader serves as the in-flight flag, and the activity's result callbacks clear it.
 */
final class Discount2RefreshListener implements ViewActionListener<ListView> {
    final DiscountAndOpenedListActivity2 activity;

    Discount2RefreshListener(DiscountAndOpenedListActivity2 activity) {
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
