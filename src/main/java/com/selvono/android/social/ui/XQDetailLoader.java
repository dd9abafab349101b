/*
 * Background task that loads one community's details through EsfHouseApi by its id and returns the
 * result for the callback.
 */
package com.selvono.android.social.ui;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.EsfHouseApi;
import com.selvono.android.social.model.provider.PagedApiTask;

/**
 * 加载详情的异步方法
 */
final class XQDetailLoader extends PagedApiTask
{

    final EsfRealXQDetailActivity activity;

    /**
     * Holds the community id passed to the constructor.
     */
    private final int index;

    XQDetailLoader(EsfRealXQDetailActivity activity, Activity context, Callback callback,
            int communityId)
    {
        super(context, callback);
        this.activity = activity;
        this.index = communityId;
    }

    @Override
    public Object fetchPage(int pageIndex, int pageSize)
    {

        // The page index and size are not used; the result is also stored in
        // activity.detailWrapper.
        EsfHouseApi api = new EsfHouseApi(activity);
        activity.detailWrapper = api.getCommunityDetail(index);
        return activity.detailWrapper;

    }

}
