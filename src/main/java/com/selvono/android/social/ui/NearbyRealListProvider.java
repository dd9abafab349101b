/*
 * Builds the nearby house search from the screen's filter state and runs it. Each fetch writes the
 * page, keyword, city, trade type, area, price, layout, build type, coordinates and distance into
 * the screen's shared requestParams, then calls searchHouses. The result is kept on the screen as
 * realListWrapper and is also returned.
 */
package com.selvono.android.social.ui;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.EsfHouseApi;
import com.selvono.android.social.model.provider.PagedApiTask;

/**
 * 搜索附近真实列表数据提供者
 *
 */
final class NearbyRealListProvider extends PagedApiTask {
    final CzfRealActivity2 activity;
    private final Activity context;

    NearbyRealListProvider(CzfRealActivity2 activity, Activity activity1, Callback callback, Activity activity2) {
        super(activity1, callback);
        this.activity = activity;
        context = activity2;
    }

    @Override
    public final Object fetchPage(int pageIndex, int pageSize) {
        activity.requestParams.setPageIndex(new StringBuilder().append(pageIndex).toString());
        activity.requestParams.setPageSize(new StringBuilder().append(pageSize).toString());
        activity.requestParams.setKeyWord(activity.districtFilter);
        activity.requestParams.setSiteId(new StringBuilder().append(activity.cityId).toString());
        // Trade type is set only for tags 1 and 4; for any other tag it keeps whatever
        // requestParams already held.
        if (activity.houseTag == 1) {
            activity.requestParams.setTradeType("1");
        } else if (activity.houseTag == 4) {
            activity.requestParams.setTradeType("4");
        }
        activity.requestParams.setArea(activity.areaCode);
        activity.requestParams.setMinArea(activity.minArea);
        activity.requestParams.setMaxArea(activity.maxArea);
        activity.requestParams.setMinPrice(activity.minPrice);
        activity.requestParams.setMaxPrice(activity.maxPrice);
        // Layout is taken from refreshCount as text, so a value of 3 becomes "3".
        activity.requestParams.setLayout(new StringBuilder().append(activity.refreshCount).toString());
        activity.requestParams.setBuildType(activity.buildType);
        // Zero coordinates are skipped, so a missing position leaves the earlier latitude or
        // longitude in requestParams.
        if (activity.latitude != 0.0D)
            activity.requestParams.setLat(activity.latitude);
        if (activity.longitude != 0.0D)
            activity.requestParams.setLng(activity.longitude);
        activity.requestParams.setDistance(activity.distanceKm);
        activity.requestParams.setNear(activity.distanceMode);
        EsfHouseApi esfHouseApi;
        esfHouseApi = new EsfHouseApi(context);
        activity.realListWrapper = esfHouseApi.searchHouses(activity.requestParams);
        return activity.realListWrapper;
    }
}
