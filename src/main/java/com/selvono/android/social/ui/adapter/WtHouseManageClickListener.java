/*
 * Deletes a delegated house when its row button is clicked. It sends the house id and city id to
 * the message store's deleteWtHouse, with a WtHouseDeleteCallback that captures the row's
 * position.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.WtHouseEntity;

final class WtHouseManageClickListener implements View.OnClickListener
{
    private final WtHouseEntity house;
    private final int position;
    final WtHouseAdapter adapter;

    WtHouseManageClickListener (WtHouseAdapter adapter, WtHouseEntity house,
        int position)
    {
        this.adapter = adapter;
        this.house = house;
        this.position = position;
    }

    @Override
    public void onClick (View view)
    {
        // The callback reads the house at this position from the adapter's list when it is built
        // here, at click time, and removes that entry on success.
        WtHouseDeleteCallback callback = new WtHouseDeleteCallback(this,
            position);
        ModelManager.getInstance ().getMessageStore ().deleteWtHouse (
            adapter.activity, callback, house
                .getHouseId (), house.getCityId ());
    }
}
