/*
 * Background task for the mine home screen. It ignores the page arguments and calls
 * EsfHouseApi.loginByToken, then stores the result in activity.loginInfo and returns it for the
 * callback.
 */
package com.selvono.android.social.ui;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.EsfHouseApi;
import com.selvono.android.social.model.provider.PagedApiTask;

final class MineHomeLoader extends PagedApiTask {

    private final EsfMineHomeActivity activity;
    private final Activity context;

    MineHomeLoader(EsfMineHomeActivity activity, Activity owner,
            Callback callback, Activity context) {
        super(owner, callback);
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final Object fetchPage(int pageIndex, int pageSize) {
        EsfHouseApi api = new EsfHouseApi(context);
        activity.loginInfo = api
                .loginByToken();
        return activity.loginInfo;
    }
}
