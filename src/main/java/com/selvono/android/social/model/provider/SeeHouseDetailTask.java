/*
 * Background task that looks up one house by its id through the owner's data source; loadData
 * returns that lookup's result unchanged.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class SeeHouseDetailTask extends ActivityTask {
    final SeeHouseProvider2 owner;
    private final String houseId;

    SeeHouseDetailTask(SeeHouseProvider2 owner, Activity context, Callback callback, String houseId) {
        super(context, callback);
        this.owner = owner;
        this.houseId = houseId;
    }

    @Override
    public final Object loadData() {
        return this.owner.dataSource.querySeeHouseDetail(this.houseId);
    }
}
