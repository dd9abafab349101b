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
        // Two rows come before the data in the list, so position 2 maps to items[0].
        HouseDiscountAndOpen house = activity.items.get(position - 2);
        HouseDetail3Activity.startWithAttention(activity, house.getLoupanId(), true, house.getLoupanName());
    }
}
