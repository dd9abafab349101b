/*
 * Refresh trigger that requests the next see-house page. It skips the request when there is no
 * adapter, a request is running, loading is done, or the list is empty.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.ui.widget.RefreshCallback;

final class SeeHouseScrollListener implements RefreshCallback {

    final SeeHouseActivity activity;

    SeeHouseScrollListener(SeeHouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (null == activity.adapter || activity.isRefreshing
                || activity.isLoadingDone
                || 0 == activity.adapter.getCount()) {
            return;
        }

        // Set before the request is sent, so repeated triggers are ignored until the result
        // callback clears it.
        activity.isRefreshing = true;
        activity.dataProvider.requestSeeHouseList(activity, activity.refreshCallback);
    }

}
