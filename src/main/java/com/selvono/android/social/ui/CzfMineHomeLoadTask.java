/*
 * Paged API task used for a single token login. fetchPage ignores the page index and size and
 * calls loginByToken on a new EsfHouseApi. It stores the result on activity.loginWrapper and also
 * returns it as the page result.
 */
package com.selvono.android.social.ui;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.EsfHouseApi;
import com.selvono.android.social.model.provider.PagedApiTask;

final class CzfMineHomeLoadTask extends PagedApiTask
{
    final CzfMineHomeActivity activity;
    private final Activity context;

    CzfMineHomeLoadTask(CzfMineHomeActivity czfminehomeactivity, Activity taskActivity, Callback callback, Activity apiActivity)
    {
        super(taskActivity, callback);
        this.activity = czfminehomeactivity;
        // The API is built with apiActivity, which is kept apart from taskActivity, the activity
        // given to the base task.
        context = apiActivity;
    }
    
    @Override
    public final Object fetchPage(int pageIndex, int pageSize)
    {
        EsfHouseApi api = new EsfHouseApi(context);
        activity.loginWrapper = api.loginByToken();
        return activity.loginWrapper;
    }
}
