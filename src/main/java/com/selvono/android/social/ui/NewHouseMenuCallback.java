/*
 * Stores the menu counts returned for MineNewHouse and redraws them. The counts are assigned
 * before refreshMenuCounts runs, so the refresh reads the new values. Failures are ignored and the
 * old counts stay on screen.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.NewHouseMenuCountWrapper;
import com.selvono.android.social.model.face.Callback;

final class NewHouseMenuCallback implements Callback {
    NewHouseMenuCallback(MineNewHouse house){
        this.house = house;
    }
    
    final MineNewHouse house;
    @Override
    public void onSucceed(Object result) {
        NewHouseMenuCountWrapper wrapper = (NewHouseMenuCountWrapper)result;
        house.menuCount = wrapper.getResponse();
        house.refreshMenuCounts();
    }

    @Override
    public void onFail(String message) {
    }
    
}
