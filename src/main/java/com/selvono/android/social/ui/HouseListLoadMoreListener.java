/*
 * Runs when the list asks for more rows. It requests the next page only when an adapter exists and
 * has rows, no request is in flight and dataLoaded is still false.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.widget.RefreshCallback;

final class HouseListLoadMoreListener implements RefreshCallback {
    HouseListLoadMoreListener(MyAddHouseListActivity activity){
        this.activity = activity;
    }
    
    final MyAddHouseListActivity activity;
    @Override
    public void onRefresh() {
        if(activity.adapter!=null
                && !activity.loading
                && !activity.dataLoaded 
                && activity.adapter.getCount()!=0){
            // Set before the request, so repeated scroll callbacks can't start duplicate page
            // loads until a callback resets the flag.
            activity.loading = true;
            ModelManager.getInstance()
            .getMessageStore()
            .loadHouseExNextPage(activity.activity, activity.refreshListener);
        }
    }
    
}
