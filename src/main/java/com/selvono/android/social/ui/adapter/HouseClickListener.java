/*
 * Opens the detail screen for the HouseEx stored in the tapped view's tag, which HouseListAdapter5
 * sets on its user-count view.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.model.entity.HouseEx;
import com.selvono.android.social.ui.HouseDetail3Activity;

final class HouseClickListener implements View.OnClickListener {
    final HouseListAdapter5 adapter;

    HouseClickListener(HouseListAdapter5 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        HouseEx house = (HouseEx) v.getTag();
        // A view without a HouseEx tag is ignored.
        if (house != null) {
            HouseDetail3Activity.startWithAttention(this.adapter.activity, house.getLoupanId(), true,
                    house.getLoupanName());
        }
    }
}
