/*
 * Fetches one page of second-hand house listings for the search screen. fetchPage writes the page
 * index, page size, city id, keyword and trade type into the activity's shared request params. It
 * then copies those fields and the other filter fields into a parameter map, sends that through
 * EsfHouseApi and parses the JSON reply with Gson. The parsed wrapper is stored on the activity
 * and also returned to PagedApiTask.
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

final class CzfSearchHouseListTask extends PagedApiTask {
	final CzfSearchHouseActivity activity;
	private final Activity hostActivity;
	
	/**
	 * activity1 and the callback go to the PagedApiTask base. activity2 is kept as the context for
	 * building the API object.
	 */
	CzfSearchHouseListTask(CzfSearchHouseActivity czfsearchhouseactivity, Activity activity1,Callback apicallback, Activity activity2) {
		super(activity1, apicallback);
		activity = czfsearchhouseactivity;
		hostActivity = activity2;
	}

	@Override
	public final Object fetchPage(int pageIndex, int pageSize) {
		// Each number becomes its decimal string because these setters take strings. For example,
		// page 2 with size 20 is stored as "2" and "20".
		activity.requestParams.setPageIndex((new StringBuilder()).append(pageIndex).toString());
		activity.requestParams.setPageSize((new StringBuilder()).append(pageSize).toString());
		activity.requestParams.setSiteId((new StringBuilder()).append(activity.cityId).toString());
		activity.requestParams.setKeyWord(activity.keyword);
		activity.requestParams.setTradeType((new StringBuilder()).append(activity.houseTag).toString());
		EsfHouseApi esfhouseapi = new EsfHouseApi(hostActivity);
		EsfRealListRequestParams params = activity.requestParams;
		// Area, price and zone values are not set in this method, so they are sent with whatever
		// requestParams already holds.
		Map<String, Object> map = new HashMap<>();
		map.put("siteId", params.getSiteId());
		map.put("tradeType", params.getTradeType());
		map.put("area", params.getArea());
		map.put("minPrice", params.getMinPrice());
		map.put("maxPrice", params.getMaxPrice());
		map.put("keyWord", params.getKeyWord());
		map.put("zoneId", params.getZoomID());
		map.put("minArea", params.getMinArea());
		map.put("maxArea", params.getMaxArea());
		map.put("pageSize", params.getPageSize());
		map.put("pageIndex", params.getPageIndex());
		String json = esfhouseapi.request
					("http://test.example/API/V2/esf/GetHouseInfos", null, map);
		
		activity.listWrapper = (new Gson()).fromJson(json, EsfRealListWrapper.class);
		return activity.listWrapper;
	}
}
