package com.selvono.android.social.ui;

import android.widget.ListView;

import com.selvono.android.social.ui.widget.ViewActionListener;

/**
 * Reloads the same-price houses when the pull-to-refresh action fires. hasHeader keeps a second
 * reload from starting while it stays true.
 */
final class SamePriceRefreshListener implements ViewActionListener<ListView> {
    final DetailInfoSamePriceLoupanActivity activity;

    SamePriceRefreshListener(DetailInfoSamePriceLoupanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        if (!activity.hasHeader) {
            activity.hasHeader = true;
            activity.loadHouses();
        }
    }
}
