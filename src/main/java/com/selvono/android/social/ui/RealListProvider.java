/*
 * Loads one page of the house list. It copies the screen's filter state into the shared
 * requestParams, turns those params into a request map, sends it through EsfHouseApi.request and
 * parses the JSON reply with Gson into an EsfRealListWrapper. The wrapper is stored on the screen
 * as realListWrapper and returned.
 */
package com.selvono.android.social.ui;

import android.app.Activity;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.EsfRealListRequestParams;
import com.selvono.android.social.model.entity.EsfRealListWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.EsfHouseApi;
import com.selvono.android.social.model.provider.PagedApiTask;

import java.util.HashMap;
import java.util.Map;

/**
 * 真实列表数据提供者
 *
 */
final class RealListProvider extends PagedApiTask {
    final CzfRealActivity2 activity;
    private final Activity context;

    RealListProvider(CzfRealActivity2 activity, Activity activity1, Callback callback, Activity activity2) {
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
        // Trade type starts from sortOrder, then is overwritten for house tags 1 and 4.
        activity.requestParams.setTradeType(new StringBuilder().append(activity.sortOrder).toString());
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
        // User type is set here and again below; only the later branch decides the value kept in
        // requestParams.
        activity.requestParams.setUserType(activity.sortType);
        activity.requestParams.setBuildType(activity.buildType);
        activity.requestParams.setLayout(new StringBuilder().append(activity.refreshCount).toString());
        // Sort type 2 keeps user type 2 and sets the true-house flag to 0; any other sort type
        // sets user type 0.
        if (activity.sortType == 2) {
            activity.requestParams.setTrueHouse(0);
            activity.requestParams.setUserType(activity.sortType);
        } else {
            activity.requestParams.setUserType(0);
        }
        EsfHouseApi esfHouseApi;
        esfHouseApi = new EsfHouseApi(context);
        EsfRealListRequestParams params = activity.requestParams;
        int cityId = activity.cityId;
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("siteId", params.getSiteId());
        param.put("TradeType", params.getTradeType());
        param.put("isTrueHouse", params.getTrueHouse());
        param.put("area", params.getArea());
        param.put("minPrice", params.getMinPrice());
        param.put("maxPrice", params.getMaxPrice());
        param.put("keyWord", params.getKeyWord());
        // zoneId comes from getZoomID, which this method never sets, so it carries whatever
        // requestParams already held.
        param.put("zoneId", params.getZoomID());
        param.put("minArea", params.getMinArea());
        param.put("maxArea", params.getMaxArea());
        param.put("pageSize", params.getPageSize());
        param.put("pageIndex", params.getPageIndex());
        param.put("UserType", params.getUserType());
        param.put("Layout", params.getLayout());
        param.put("BuildType", params.getBuildType());
        // This second put replaces the isTrueHouse value added above, so the map always holds 0
        // for that key.
        param.put("isTrueHouse", 0);
        // UserType is decided again from the city. Only city id 4 with user type 2 sends 2; city 4
        // with sort type 1 sends 0, and any other city sends 0.
        if (cityId == 4) {
            if (params.getUserType() == 2) {
                param.put("UserType", 2);
            } else {
                param.put("UserType", 0);
            }
        } else {
            param.put("UserType", 0);
        }
        String jso = esfHouseApi.request("http://api.listing.example/API/V2/esf/GetHouseInfos", null, param);
        // Gson maps the reply text directly, and the parsed wrapper becomes the task result.
        activity.realListWrapper = new Gson().fromJson(jso, EsfRealListWrapper.class);
        return activity.realListWrapper;
    }
}
