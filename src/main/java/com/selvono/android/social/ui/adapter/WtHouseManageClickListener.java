package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.WtHouseEntity;

/**
 * Button handler for one house row. It sends a delete with the house id and city id. The list
 * itself changes only in WtHouseDeleteCallback.
 */
final class WtHouseManageClickListener implements View.OnClickListener
{
    private final WtHouseEntity house;
    private final int position;
    final WtHouseAdapter adapter;

    WtHouseManageClickListener (WtHouseAdapter adapter2, WtHouseEntity house,
        int paramInt)
    {
        this.adapter = adapter2;
        this.house = house;
        this.position = paramInt;
    }

    @Override
    public void onClick (View paramView)
    {
        WtHouseDeleteCallback callback = new WtHouseDeleteCallback(this,
            position);
        ModelManager.getInstance ().getMessageStore ().deleteWtHouse (
            adapter.activity, callback, house
                .getHouseId (), house.getCityId ());
    }
}
