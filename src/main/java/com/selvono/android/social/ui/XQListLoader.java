/*
 * Background task that builds a same-community house search from the activity's zone id, house
 * tag, city and the "keyWord" intent extra, runs it through EsfHouseApi, and returns the result.
 */
package com.selvono.android.social.ui;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.EsfHouseApi;
import com.selvono.android.social.model.provider.PagedApiTask;

/**
 * 加载同小区房源列表的异步任务
 */
final class XQListLoader extends PagedApiTask
{

    final EsfRealSameXQListActivity activity;

    private final Activity context;

    XQListLoader(EsfRealSameXQListActivity activity, Activity context, Callback callback,
            Activity appContext)
    {
        super(context, callback);
        this.activity = activity;
        this.context = appContext;
    }

    @Override
    public Object fetchPage(int pageIndex, int pageSize)
    {
        // 获取从上个界面传过来的关键字
        String keyWord = activity.getIntent().getStringExtra("keyWord");

        // Page 3 of size 20 is sent as "3" and "20".
        activity.requestParams.setPageIndex("" + pageIndex);
        activity.requestParams.setPageSize("" + pageSize);
        activity.requestParams.setZoomID("" + activity.zoomId);

        activity.requestParams.setTradeType(activity.houseTag + "");

        // The keyword comes straight from the intent and may be null if the extra was not set.
        activity.requestParams.setKeyWord(keyWord);
        activity.requestParams.setSiteId(String.valueOf(activity.cityId));

        EsfHouseApi api = new EsfHouseApi(context);
        // The result is also kept in activity.listWrapper.
        activity.listWrapper = api.searchHouses(activity.requestParams);
        return activity.listWrapper;

    }

}
