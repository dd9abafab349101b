/*
 * Background task that runs EsfHouseApi.loginByToken for hostActivity, ignoring the page
 * arguments. It returns the result and also stores it in the activity's loginWrapper field.
 */
package com.selvono.android.social.ui;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.EsfHouseApi;
import com.selvono.android.social.model.provider.PagedApiTask;

final class PublishIdLoader extends PagedApiTask {
    final SingleHirePublishActivity activity;
    private final Activity hostActivity;

    /**
     * The first Activity and the callback go to PagedApiTask; the second Activity is used to build
     * the API client.
     */
    PublishIdLoader(SingleHirePublishActivity singlehirepublishactivity, Activity activity1, Callback callback, Activity activity2) {
        super(activity1, callback);
        activity = singlehirepublishactivity;
        hostActivity = activity2;
    }

    @Override
    public final Object fetchPage(int i, int j) {
        return activity.loginWrapper = (new EsfHouseApi(hostActivity)).loginByToken();
    }
}
