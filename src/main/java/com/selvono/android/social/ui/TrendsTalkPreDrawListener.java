/*
 * Starts the list's pull-to-refresh from a pre-draw callback; returning true lets the pending
 * frame draw.
 */
package com.selvono.android.social.ui;

import android.view.ViewTreeObserver;

final class TrendsTalkPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final TrendsTalkActivity activity;

    TrendsTalkPreDrawListener(TrendsTalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreDraw() {
        activity.listView.startRefreshing();
        return true;
    }
}
