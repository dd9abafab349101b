/*
 * Offers to call the phone number of an entrusted house when its button is clicked, passing the
 * adapter's activity to UiUtils for the call dialog.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.model.entity.WtHouseEntity;
import com.selvono.android.social.model.util.UiUtils;

final class HousePhoneClickListener implements View.OnClickListener {
    final EntrustHouseAdapter adapter;
    private final WtHouseEntity houseEntity;

    HousePhoneClickListener(EntrustHouseAdapter adapter, WtHouseEntity houseEntity) {
        this.adapter = adapter;
        this.houseEntity = houseEntity;
    }

    @Override
    public final void onClick(View v) {
        // The number comes from the entity captured when the listener was created.
        UiUtils.showCallDialog(adapter.activity, houseEntity.getPhone());
    }
}
