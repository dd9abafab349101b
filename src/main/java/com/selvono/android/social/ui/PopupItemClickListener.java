/*
 * Handles a pick in the price popup. It schedules a selection update, closes the popup, writes the
 * picked name into the first row of the more-filter data for the current house tag, and reloads
 * the house list.
 */
package com.selvono.android.social.ui;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import java.util.HashMap;
import java.util.List;

/**
 * 弹出框列表项点击监听器
 *
 */
final class PopupItemClickListener implements AdapterView.OnItemClickListener {
    private final List items;
    final CzfRealActivity2 activity;
    private final PopupWindow popupWindow;

    PopupItemClickListener(CzfRealActivity2 activity, PopupWindow popupWindow, List items) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.items = items;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View arg1, int position, long id) {
        // This is posted through a Handler, so SelectionUpdateRunnable runs only after this method
        // returns. The sortType assignment below therefore reads loadCount before that update.
        new Handler().post(new SelectionUpdateRunnable(this, items, position));
        popupWindow.dismiss();
        HashMap item = (HashMap) activity.popupAdapter.getItem(position);
        activity.esfPriceValue = (String) item.get("name");
        // Tag 4 edits esfMoreData and any other tag edits rentMoreData; both lists need an entry
        // at index 0.
        if (activity.houseTag == 4) {
            ((HashMap) activity.esfMoreData.get(0)).put("value", activity.esfPriceValue);
            activity.moreAdapter.setItems(activity.esfMoreData);
        } else {
            ((HashMap) activity.rentMoreData.get(0)).put("value", activity.esfPriceValue);
            activity.moreAdapter.setItems(activity.rentMoreData);
        }
        activity.sortType = activity.loadCount;
        activity.loadHouseList(activity.activity, activity.initialCallback);
    }
}
