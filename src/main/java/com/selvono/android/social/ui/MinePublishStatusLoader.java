/*
 * Background task that calls EsfHouseApi.backUpHouse with the given type and manage.cityId. It
 * stores the response in manage.quoQiWrapper and returns it as the task result.
 */
package com.selvono.android.social.ui;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.EsfHouseApi;
import com.selvono.android.social.model.provider.PagedApiTask;

final class MinePublishStatusLoader extends PagedApiTask {
    private final Activity activity;
    private final String type;
    final CzfMinePublishManage manage;

    /**
     * The first Activity goes to PagedApiTask. The second is kept only to build the EsfHouseApi.
     */
    MinePublishStatusLoader(final CzfMinePublishManage manage, final Activity activity, final Callback cb, final Activity activity2, final String type) {
        super(activity, cb);
        this.manage = manage;
        this.activity = activity2;
        this.type = type;
    }

    /**
     * page and pageSize are not used. The type passed to the constructor is sent unchanged.
     */
    @Override
    public final Object fetchPage(final int page, final int pageSize) {
        final EsfHouseApi esfHouseApi = new EsfHouseApi(this.activity);
        this.manage.quoQiWrapper = esfHouseApi.backUpHouse(this.type, this.manage.cityId);
        return this.manage.quoQiWrapper;
    }
}
