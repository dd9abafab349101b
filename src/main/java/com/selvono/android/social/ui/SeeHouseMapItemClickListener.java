/*
 * Map item click handler that opens the building detail screen for the BaseMapItemData it was
 * created with. It passes that item's LoupanId and strTitle, with false as the second argument.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.BaseMapItemData;

final class SeeHouseMapItemClickListener implements View.OnClickListener {

    final SeeHouseLineMapActivity activity;

    private final BaseMapItemData mapItem;

    SeeHouseMapItemClickListener(SeeHouseLineMapActivity activity, BaseMapItemData mapItem) {
        this.activity = activity;
        this.mapItem = mapItem;

    }

    @Override
    public void onClick(View view) {
        HouseDetail3Activity.startWithAttention(activity, mapItem.LoupanId, false, mapItem.strTitle);
    }

}
