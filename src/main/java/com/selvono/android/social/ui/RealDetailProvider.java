/*
 * Paged task that ignores paging and loads one community detail for the stored type. It keeps the
 * wrapper on the detail screen and returns it.
 */
package com.selvono.android.social.ui;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.EsfHouseApi;
import com.selvono.android.social.model.provider.PagedApiTask;

/**
 * 真实详情数据提供者
 *
 */
final class RealDetailProvider extends PagedApiTask {
    final CzfRealXQDetailActivity activity;
    /**
     * Passed unchanged to getCommunityDetail on every fetch.
     */
    private final int type;

    RealDetailProvider(CzfRealXQDetailActivity activity, Activity activity1, Callback callback, int i) {
        super(activity1, callback);
        this.activity = activity;
        type = i;
    }

    @Override
    public final Object fetchPage(int i, int j) {
        EsfHouseApi esfHouseApi = new EsfHouseApi(activity);
        activity.detailWrapper = esfHouseApi.getCommunityDetail(type);
        return activity.detailWrapper;
    }
}
