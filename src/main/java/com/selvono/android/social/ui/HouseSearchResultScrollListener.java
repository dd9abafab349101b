/*
 * Fetches the next page for the first house search when the list's refresh hook fires and no
 * request is pending.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.ui.widget.RefreshCallback;

final class HouseSearchResultScrollListener implements RefreshCallback {

    final HouseSearchResultActivity activity;

    HouseSearchResultScrollListener(HouseSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        // Needs an adapter and a non-empty list, no request in flight, and resultsShown unset.
        if (null != activity.listAdapter && !activity.dataLoaded && !activity.resultsShown && 0 != activity.listAdapter.getCount()) {
            // Set before the call to block duplicate requests. HouseSearchResultLoadMoreCallback
            // clears it again.
            activity.dataLoaded = true;
            activity.houseService.searchHousesNextPage(activity, activity.priceSearchCallback);
        }
    }
}
