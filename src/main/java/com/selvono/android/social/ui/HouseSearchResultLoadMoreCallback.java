/*
 * Appends a next-page response to the first house search list. If the first item of the new page
 * has isTalk 1, that item is dropped before the adapter is updated. A null or empty page hides the
 * load-more footer, shows the empty view and reports that no more data exists. Both outcomes clear
 * dataLoaded, which reopens the scroll listener's guard.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.HouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class HouseSearchResultLoadMoreCallback implements Callback {

    final HouseSearchResultActivity activity;
    
    HouseSearchResultLoadMoreCallback(HouseSearchResultActivity activity) {
        this.activity =  activity;
    }
    
    @Override
    public final void onSucceed(final Object result) {
        final HouseWrapper houseWrapper = (HouseWrapper) result;
        activity.dataLoaded = false;
        if (null != houseWrapper.getResponse() && 0 != houseWrapper.getResponse().size()) {
            // start is where the new page begins. With 20 houses already listed and a 20-item
            // page, start is 20, so index 20 is the page's first item.
            final int start = activity.houses.size();
            activity.houses.addAll(houseWrapper.getResponse());
            // Looks at the first item of the appended page, not of the whole accumulated list.
            if (activity.houses.size() > start && activity.houses.get(start).getIsTalk() == 1) {
                // At most one item is removed per page, and only from the head of that page.
                activity.houses.remove(start);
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
