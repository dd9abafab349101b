/*
 * Asks trendsList to refresh its layout before every draw and returns true so that drawing goes
 * ahead.
 */
package com.selvono.android.social.ui;

import android.view.ViewTreeObserver;

final class Trends2PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final Trends2Activity activity;

    Trends2PreDrawListener(Trends2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreDraw() {
        activity.trendsList.refreshLayout();
        return true;
    }
}
