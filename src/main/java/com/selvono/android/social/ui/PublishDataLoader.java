/*
 * Background task that sends the publish request. fetchPage ignores both page arguments, calls
 * EsfHouseApi.publishHouse with the stored parameters, and returns the wrapper after also storing
 * it in the activity's publishWrapper field.
 */
package com.selvono.android.social.ui;

import android.app.Activity;

import com.selvono.android.social.model.entity.EsfRealPublishRequestParams;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.EsfHouseApi;
import com.selvono.android.social.model.provider.PagedApiTask;

final class PublishDataLoader extends PagedApiTask {
    final SingleHirePublishActivity activity;
    private final Activity hostActivity;
    private final EsfRealPublishRequestParams requestParams;

    /**
     * The first Activity and the callback go to PagedApiTask; the second Activity is the one the
     * API client is built with.
     */
    PublishDataLoader(SingleHirePublishActivity singlehirepublishactivity, Activity activity1, Callback callback, Activity activity2, EsfRealPublishRequestParams esfrealpublishrequestparams) {
        super(activity1, callback);
        activity = singlehirepublishactivity;
        hostActivity = activity2;
        requestParams = esfrealpublishrequestparams;
    }

    @Override
    public final Object fetchPage(int i, int j) {
        return activity.publishWrapper = (new EsfHouseApi(hostActivity)).publishHouse(requestParams);
    }
}
