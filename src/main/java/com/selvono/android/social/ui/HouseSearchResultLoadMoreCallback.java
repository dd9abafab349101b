package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.HouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

/**
 * Appends a further page to the list built by the refresh callback.
 */
final class HouseSearchResultLoadMoreCallback implements Callback {

    final HouseSearchResultActivity activity;
    
    HouseSearchResultLoadMoreCallback(HouseSearchResultActivity activity) {
        this.activity =  activity;
    }
    
    @Override
    public final void onSucceed(final Object result) {
        final HouseWrapper houseWrapper = (HouseWrapper) result;
        // Cleared first on both outcomes so the scroll listener can ask for another page.
        activity.dataLoaded = false;
        if (null != houseWrapper.getResponse() && 0 != houseWrapper.getResponse().size()) {
            activity.houses.addAll(houseWrapper.getResponse());
            // Looks at the first item of the whole accumulated list, not of the appended page.
            if (activity.houses.size() > 0 && activity.houses.get(0).getIsTalk() == 1) {
                activity.houses.remove(0);
            }
            activity.listAdapter.setItems(activity.houses);
        } else {
            activity.loadMoreView.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.showNoMoreData();
        }
    }

    @Override
    public final void onFail(String msg) {
        activity.dataLoaded = false;
        UiUtils.showToastOnUiThread(activity, msg);
    }

}
