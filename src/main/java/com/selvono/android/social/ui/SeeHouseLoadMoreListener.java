/*
 * Requests the next page of viewing records for MySeeHouseListActivity. It does so only when the
 * adapter exists and is non-empty, nothing is loading and dataLoaded is false.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.widget.RefreshCallback;

final class SeeHouseLoadMoreListener implements RefreshCallback {
    SeeHouseLoadMoreListener(MySeeHouseListActivity activity){
        this.activity = activity;
    }
    
    final MySeeHouseListActivity activity;
    @Override
    public void onRefresh() {
        if (activity.adapter != null 
                && !activity.loading 
                && !activity.dataLoaded 
                && activity.adapter.getCount()!=0) {
            // Set before the request, so duplicate triggers are ignored until a callback clears
            // the flag.
            activity.loading = true;
            ModelManager.getInstance().getAtStore().requestSeeHouseMore(activity, activity.loadMoreCallback);
        }
    }
    
}
