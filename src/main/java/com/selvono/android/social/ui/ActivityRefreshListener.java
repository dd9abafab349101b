/*
 * Forwards a pull-to-refresh request from the list widget to the activity's loadMore method, using
 * the activity it was built with.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.ui.widget.RefreshCallback;

final class ActivityRefreshListener implements RefreshCallback {
    final LouShiTalkActivity activity;

    ActivityRefreshListener(LouShiTalkActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {

        this.activity.loadMore();
    }
}
