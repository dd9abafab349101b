package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class SeeHouseListTask extends PagedApiTask {
    final SeeHouseProvider2 owner;
    private final int type;

    SeeHouseListTask(SeeHouseProvider2 owner, Activity context, Callback callback, int type) {
        super(context, callback);
        this.owner = owner;
        this.type = type;
    }

    @Override
    public final Object fetchPage(int pageIndex, int pageSize) {
        return this.owner.dataSource.querySeeHouseById(type);
    }
}
