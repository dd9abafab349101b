/*
 * Applies a sort order chosen from the popup. It posts an update of the selection marks, logs an
 * event for positions 1 to 4, closes the popup and reads the entry's name and order from
 * filterAdapter. It stores them in SearchCriteriaHelper and both labels, then reruns searchHouses
 * with every current filter field and the new orderId.
 */
package com.selvono.android.social.ui;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.selvono.android.social.ui.entity.SearchCriteriaMode;
import com.selvono.android.social.ui.utils.EventStatistics;
import com.selvono.android.social.ui.utils.SearchCriteriaHelper;

import java.util.HashMap;
import java.util.List;

final class NewHouseOrderItemClickListener implements AdapterView.OnItemClickListener {
    private final List items;
    private final PopupWindow window;
    final NewHouseListActivity activity;

    NewHouseOrderItemClickListener(NewHouseListActivity activity, PopupWindow window, List items) {
        this.activity = activity;
        this.window = window;
        this.items = items;
    }

    public final void onItemClick(AdapterView<?> parent,
            View view, int position, long id) {
        // The Handler is bound to the calling thread's looper, here the UI thread, so the marks
        // are redrawn after onItemClick returns, after the search has already started.
        new Handler().post(new OrderSelectionUpdater(this, items, position));
        // Position 0 and positions past 4 log no event.
        if (position == 1)
            EventStatistics
                    .umengStatistics(EventStatistics.EventEnum.NewhouseOrderJGSX);
        else if (position == 2)
            EventStatistics
                    .umengStatistics(EventStatistics.EventEnum.NewhouseOrderJGJX);
        else if (position == 3)
            EventStatistics
                    .umengStatistics(EventStatistics.EventEnum.NewhouseOrderKPSJSX);
        else if (position == 4)
            EventStatistics
                    .umengStatistics(EventStatistics.EventEnum.NewhouseOrderKPSJJX);
        this.window.dismiss();
        HashMap item = (HashMap) this.activity.filterAdapter
                .getItem(position);
        String orderName = (String) item.get("name");
        // The "order" value has to be a numeric string; otherwise Integer.parseInt throws
        // NumberFormatException and none of the steps below run.
        this.activity.orderId = Integer.parseInt((String) item
                .get("order"));
        // The order is saved twice, as its number and as its text label, under separate criteria
        // modes.
        SearchCriteriaHelper
                .getInstance()
                .setSearchCriteria(
                        SearchCriteriaMode.CONDITION_ORDER,
                        new StringBuilder(
                                String.valueOf(this.activity.orderId))
                                .toString());
        SearchCriteriaHelper.getInstance().setSearchCriteria(
                SearchCriteriaMode.CONDITION_ORDER_TXT, orderName);
        this.activity.orderTab.setText(orderName);
        this.activity.orderFilterText.setText(orderName);
        this.activity.houseService.searchHouses(this.activity.hostActivity,
                this.activity.searchCallback, this.activity.districtId,
                this.activity.houseName, this.activity.minPrice,
                this.activity.maxPrice, this.activity.statusId,
                this.activity.orderId, this.activity.houseType,
                this.activity.houseTrait);
    }
}
