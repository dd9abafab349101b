/*
 * Paged task whose fetch ignores the paging arguments and performs a token login. It stores the
 * login wrapper on the screen and returns it as the task result.
 */
package com.selvono.android.social.ui;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.EsfHouseApi;
import com.selvono.android.social.model.provider.PagedApiTask;

/**
 * 默认数据提供者
 *
 */
final class DefaultDataProvider extends PagedApiTask {
    final CzfRealActivity2 activity;
    /**
     * Context used to build EsfHouseApi; it is a separate argument from the activity passed to the
     * superclass.
     */
    private final Activity context;

    DefaultDataProvider(CzfRealActivity2 activity, Activity activity1, Callback callback, Activity activity2) {
        super(activity1, callback);
        this.activity = activity;
        context = activity2;
    }

    @Override
    public final Object fetchPage(int i, int j) {
        EsfHouseApi esfHouseApi = new EsfHouseApi(context);
        activity.loginWrapper = esfHouseApi.loginByToken();
        return activity.loginWrapper;
    }
}
