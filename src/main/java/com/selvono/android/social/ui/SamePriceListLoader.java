/*
 * Background task that builds a same-price house search from the activity's intent extras and
 * fields, runs it through EsfHouseApi, and returns the result for the callback.
 */
package com.selvono.android.social.ui;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.EsfHouseApi;
import com.selvono.android.social.model.provider.PagedApiTask;

/**
 * 加载同价位房源列表的异步任务
 */
final class SamePriceListLoader extends PagedApiTask
{

    final EsfRealSamePriceListActivity activity;

    /**
     * Holds appContext, which is the context handed to EsfHouseApi.
     */
    private final Activity context;

    SamePriceListLoader(EsfRealSamePriceListActivity activity, Activity context, Callback callback,
            Activity appContext)
    {
        super(context, callback);
        this.activity = activity;
        this.context = appContext;
    }

    @Override
    public Object fetchPage(int pageIndex, int pageSize)
    {

        // 获取从上个界面传过来的区域
        String keyWord = activity.getIntent().getStringExtra("area");
        // 获取最低价格
        int minPrice = activity.getIntent().getIntExtra("minPrice", -1);
        // 获取最高价格
        int maxPrice = activity.getIntent().getIntExtra("maxPrice", -1);

        // Paging values are sent as strings, so page 2 of size 20 becomes "2" and "20".
        activity.requestParams.setPageIndex("" + pageIndex);
        activity.requestParams.setPageSize("" + pageSize);
        activity.requestParams.setArea(keyWord);

        // houseTag, minPrice and maxPrice are converted to strings; a missing price extra is sent
        // as "-1".
        activity.requestParams.setTradeType(activity.houseTag + "");
        activity.requestParams.setMinPrice("" + minPrice);
        activity.requestParams.setMaxPrice("" + maxPrice);
        // cityId goes in as the site id.
        activity.requestParams.setSiteId(String.valueOf(activity.cityId));

        EsfHouseApi api = new EsfHouseApi(context);
        // The result is also kept in activity.listWrapper besides being returned.
        activity.listWrapper = api.searchHouses(activity.requestParams);
        return activity.listWrapper;

    }

}
