package com.selvono.android.social.ui;

import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.model.entity.HouseDiscountAndOpen;

final class DiscountOpenedItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final DiscountAndOpenedListActivity activity;

    DiscountOpenedItemClickListener(DiscountAndOpenedListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        // Two rows come before the data in the list, so position 2 maps to items[0]. The header
        // row (共N条) and the end row (没有更多了) hold no house and open nothing.
        if (position < 2 || position - 2 >= activity.items.size()) return;
        HouseDiscountAndOpen house = activity.items.get(position - 2);
        HouseDetail3Activity.startWithAttention(activity, house.getLoupanId(), true, house.getLoupanName());
    }
}
