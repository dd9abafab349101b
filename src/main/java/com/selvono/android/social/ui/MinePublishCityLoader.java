/*
 * Background task that ignores its page arguments and asks EsfHouseApi to delete the house whose
 * id is manage.selectedId in manage.cityId. The response is stored in manage.deleteWrapper and
 * also returned as the task result.
 */
package com.selvono.android.social.ui;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.EsfHouseApi;
import com.selvono.android.social.model.provider.PagedApiTask;

final class MinePublishCityLoader extends PagedApiTask {
    private final Activity activity;
    final CzfMinePublishManage manage;

    /**
     * The first Activity goes to PagedApiTask. The second is kept only to build the EsfHouseApi.
     */
    MinePublishCityLoader(final CzfMinePublishManage manage, final Activity activity, final Callback cb, final Activity activity2) {
        super(activity, cb);
        this.manage = manage;
        this.activity = activity2;
    }

    @Override
    public final Object fetchPage(final int page, final int pageSize) {
        final EsfHouseApi esfHouseApi = new EsfHouseApi(this.activity);
        // selectedId is sent as text, made by concatenating it with an empty string.
        this.manage.deleteWrapper = esfHouseApi.deleteHouse(this.manage.cityId, "" + this.manage.selectedId);
        return this.manage.deleteWrapper;
    }
}
