/*
 * Replaces the first house search list with a fresh first-page response. A leading item whose
 * isTalk is 1 is dropped, and paging stays open only if the raw response filled a whole page.
 * Success and failure both dismiss the progress dialog.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.House;
import com.selvono.android.social.model.entity.HouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;

final class HouseSearchResultRefreshCallback implements Callback {

    final HouseSearchResultActivity activity;
    
    HouseSearchResultRefreshCallback(HouseSearchResultActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onSucceed(final Object result) {
        final HouseWrapper houseWrapper = (HouseWrapper) result;
        activity.houses = new ArrayList<House>();
        // Requires getResponse() to be non-null, because it is read here with no null check.
        activity.houses.addAll(houseWrapper.getResponse());
        // Only index 0 is checked, so a talk item that is not first stays in the list.
        if (activity.houses.size() > 0 && activity.houses.get(0).getIsTalk() == 1) {
            activity.houses.remove(0);
        }
        activity.listAdapter.setItems(activity.houses);
        
        // Uses the raw response size, counted before the removal above. With a page size of 20, a
        // 20-item page that starts with a talk item shows 19 rows and still keeps paging open.
        if (houseWrapper.getResponse().size() < UIHelper.defaultPageSize()) {
            activity.showNoMoreData();
            activity.loadMoreView.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
        } else {
            // A full page reopens paging after an earlier search's short one.
            activity.resultsShown = false;
            activity.loadMoreView.setVisibility(View.VISIBLE);
            activity.emptyView.setVisibility(View.GONE);
        }
        
        activity.progressDialog.dismiss();
    }

    @Override
    public final void onFail(String msg) {
        UiUtils.showToastOnUiThread(activity, msg);
        // On failure the current list is left as it was.
        activity.progressDialog.dismiss();
    }

}
