/*
 * Appends a page of houses to the manage-house list. A non-empty response is added to the end of
 * the activity's houses, and the first new item is dropped when its talk flag is 1. The list is
 * then pushed to the adapter. A null or empty response shows the empty and footer views instead.
 * Failures are shown as a toast on the UI thread.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.House;
import com.selvono.android.social.model.entity.HouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

import java.util.List;

final class HouseListCallback implements Callback {

    final ManageHouseListActivity activity;

    HouseListCallback(ManageHouseListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {

        HouseWrapper wrapper = (HouseWrapper) result;
        this.activity.isRefreshing = false;
        if ((wrapper.getResponse() != null) && (wrapper.getResponse().size() != 0)) {
            this.activity.emptyView.setVisibility(View.GONE);
            List<House> houseList = wrapper.getResponse();
            // start is the index of the first appended item, and only that one position is checked
            // for the talk entry. For example, with 20 houses already held, the check looks at
            // index 20.
            final int start = this.activity.houses.size();
            this.activity.houses.addAll(houseList);
            // The talk entry is not a manageable house
            if ((this.activity.houses.size() > start) && (((House) this.activity.houses.get(start)).getIsTalk() == 1)) {
                this.activity.houses.remove(start);
            }
            this.activity.houseAdapter.setItems(this.activity.houses);
        } else {
            this.activity.footerLeft.setVisibility(View.GONE);
            this.activity.footerRight.setVisibility(View.VISIBLE);
            this.activity.emptyView.setVisibility(View.VISIBLE);
            this.activity.showEmptyState();
        }
    }

    @Override
    public final void onFail(String message) {
        UiUtils.showToastOnUiThread(this.activity, message);
    }
}
