package com.selvono.android.social.ui;

import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.model.entity.HouseEx;

/**
 * Opens the house detail screen for a tapped row of DetailInfoSamePriceLoupanActivity's list,
 * passing false as the flag.
 */
final class SamePriceItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final DetailInfoSamePriceLoupanActivity activity;

    SamePriceItemClickListener(DetailInfoSamePriceLoupanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        // Positions are shifted by one: position 1 maps to houses[0]. Position 0, or a position
        // past the last house, opens nothing.
        final int index = position - 1;
        if (index >= 0 && index < activity.houses.size()) {
            final HouseEx house = activity.houses.get(index);
            HouseDetail3Activity.startWithAttention(activity, house.getLoupanId(), false, house.getLoupanName());
        }
    }
}
