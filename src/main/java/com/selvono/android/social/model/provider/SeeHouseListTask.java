package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.SeeHouseWrapper;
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
        // the city's lines come whole in the first answer, so a later page holds none
        return pageIndex > 1 ? new SeeHouseWrapper() : this.owner.dataSource.querySeeHouseById(type);
    }
}
