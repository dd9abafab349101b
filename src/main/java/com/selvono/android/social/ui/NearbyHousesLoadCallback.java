/*
 * Handles a first page of nearby houses for NearbyHousesActivity. It appends the page to the
 * activity's houses and relabels each house whose loupanName equals the fixed forum name as the
 * current user's forum. It then hands the list to the adapter and sets searching from the page
 * size, which tells the load-more listener whether to fetch more. The loading dialog is dismissed
 * on both outcomes.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.House;
import com.selvono.android.social.model.entity.HouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.Iterator;

final class NearbyHousesLoadCallback implements Callback {
    final NearbyHousesActivity activity;

    NearbyHousesLoadCallback(NearbyHousesActivity activity) {
        this.activity = activity;
    }

    public final void onSucceed(Object result) {
        HouseWrapper wrapper = (HouseWrapper) result;
        // Items are appended to whatever houses already holds, so the loop below scans the whole
        // list, not just this page.
        activity.houses.addAll(wrapper.getResponse());
        Iterator iterator = activity.houses.iterator();
        while (iterator.hasNext()) {
            House house = (House) iterator.next();
            if ((house.getLoupanName() == null)
                    || (!house.getLoupanName().equals("楼市你我谈")))
                continue;
            // String.valueOf turns a null currentUserName into the text "null" rather than
            // throwing.
            house.setLoupanName(new StringBuilder(String
                    .valueOf(activity.currentUserName)).append("论坛").toString());
        }
        activity.adapter.setItems(activity.houses);
        // A page shorter than UIHelper.defaultPageSize() means there are no more pages, and
        // searching = true makes NearbyHousesLoadMoreListener ignore further triggers; e.g. with a
        // page size of 20, a 12-item page stops paging.
        if (wrapper.getResponse().size() < UIHelper
                .defaultPageSize())
            activity.searching = true;
        else {
            // A search ended before the keyword was cleared: paging and the footer's 正在加载… are
            // reopened.
            activity.searching = false;
            activity.emptyView.setVisibility(View.GONE);
            activity.loadingView.setVisibility(View.VISIBLE);
            activity.footerView.setVisibility(View.VISIBLE);
        }
        activity.loadingDialog.dismiss();
    }

    public final void onFail(String message) {
        UiUtils.showToastOnUiThread(activity, message);
        activity.loadingDialog.dismiss();
    }
}
