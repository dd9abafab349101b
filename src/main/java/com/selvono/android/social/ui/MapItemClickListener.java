package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.BaseMapItemData;

/**
 * Opens the house detail screen for one map marker's item, passing its LoupanId and strTitle with
 * false as the flag. The discount list screens pass true instead.
 */
final class MapItemClickListener implements View.OnClickListener {
    final DiscountMapActivity activity;
    /**
     * The item is fixed at construction, so each marker needs its own listener.
     */
    private final BaseMapItemData mapItem;

    MapItemClickListener(DiscountMapActivity activity,
            BaseMapItemData mapItem) {
        this.activity = activity;
        this.mapItem = mapItem;
    }

    @Override
    public final void onClick(View view) {
        HouseDetail3Activity.startWithAttention(activity,
                mapItem.LoupanId, false, mapItem.strTitle);
    }
}
