/*
 * Refresh hook of the loushi detail screen; each onRefresh only calls activity.loadSupporters, so
 * it reloads supporters rather than comments.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.ui.widget.RefreshCallback;

final class DynamicLoushiReloadListener implements RefreshCallback {

    final DynamicLoushiDetailActivity activity;

    DynamicLoushiReloadListener(DynamicLoushiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.loadSupporters();
    }
}
