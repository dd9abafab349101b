/*
 * Background page loader for the realtor shop's houses with trade type 1. It passes the page index
 * and size straight to EsfHouseApi.getRealtorShopHouses. The result is stored in
 * activity.rentWrapper and returned. Unlike HouseDetailMoreLoader, it keeps no page counter of its
 * own.
 */
package com.selvono.android.social.ui;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.EsfHouseApi;
import com.selvono.android.social.model.provider.PagedApiTask;

final class HouseListPageLoader extends PagedApiTask {

    private final EsfJJRDPActivity activity;
    private final Activity context;
    private final int tradeType;

    HouseListPageLoader(EsfJJRDPActivity activity, Activity owner,
            Callback callback, Activity context) {
        super(owner, callback);
        this.activity = activity;
        this.context = context;
        this.tradeType = 1;
    }

    @Override
    public final Object fetchPage(int pageIndex, int pageSize) {
        EsfHouseApi api = new EsfHouseApi(context);
        activity.rentWrapper = api.getRealtorShopHouses(activity.userId,
                activity.cityId, tradeType, pageIndex, pageSize);
        return activity.rentWrapper;
    }
}
