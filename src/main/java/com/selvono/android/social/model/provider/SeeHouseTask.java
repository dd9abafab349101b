package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.SeeHouseWrapper;
import com.selvono.android.social.model.face.Callback;

final class SeeHouseTask extends PagedApiTask {

    final SeeHouseProvider2 owner;

    SeeHouseTask(SeeHouseProvider2 owner, Activity activity, Callback callback) {
        super(activity, callback);
        this.owner = owner;
    }

    @Override
    public final Object fetchPage(int pageIndex, int pageSize) {
        // my tours come whole in the first answer, so a later page holds none
        return pageIndex > 1 ? new SeeHouseWrapper() : this.owner.dataSource.querySeeHouseList();
    }
}
