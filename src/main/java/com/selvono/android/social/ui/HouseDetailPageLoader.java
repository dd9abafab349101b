/*
 * Builds a parameter map from the user id, the city id (sent as siteId), trade type 4, the page
 * size and the page index. It posts the map through EsfHouseApi.request to a fixed endpoint and
 * parses the JSON reply into an EsfJJRDPWrapper with Gson. The parsed wrapper is stored in
 * activity.detailWrapper and returned as the page result.
 */
package com.selvono.android.social.ui;

import android.app.Activity;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.EsfJJRDPWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.EsfHouseApi;
import com.selvono.android.social.model.provider.PagedApiTask;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests the realtor's shop page from the web API and parses it.
 */
final class HouseDetailPageLoader extends PagedApiTask {

    private final EsfJJRDPActivity activity;
    private final Activity context;
    private final int tradeType;

    HouseDetailPageLoader(EsfJJRDPActivity activity, Activity owner,
            Callback callback, Activity context) {
        super(owner, callback);
        this.activity = activity;
        this.context = context;
        this.tradeType = 4;
    }

    @Override
    public final Object fetchPage(int pageIndex, int pageSize) {
        EsfHouseApi api = new EsfHouseApi(context);
        Map<String, Object> params = new HashMap<>();
        params.put("userId", activity.userId);
        params.put("siteId", activity.cityId);
        params.put("tradeType", tradeType);
        params.put("pageSize", pageSize);
        params.put("pageIndex", pageIndex);
        String json = api.request("http://api.example/API/V2/esf/RealtorAndHouse",
                null, params);
        // Gson returns null for a null JSON string, so detailWrapper and the returned result can
        // be null.
        activity.detailWrapper = new Gson().fromJson(json, EsfJJRDPWrapper.class);
        return activity.detailWrapper;
    }
}
