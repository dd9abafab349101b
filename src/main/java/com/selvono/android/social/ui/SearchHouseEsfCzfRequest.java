/*
 * A paged task for the house-listing search. For each page it fills the activity's requestParams
 * with the page position, keyword, userId as site id and trade type. It then calls
 * EsfHouseApi.searchHouses and stores the reply in activity.wrapper before returning it to
 * PagedApiTask.
 */
package com.selvono.android.social.ui;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.EsfHouseApi;
import com.selvono.android.social.model.provider.PagedApiTask;

/**
 * 
 * 获取房源列表
 * 
 */
final class SearchHouseEsfCzfRequest extends PagedApiTask {
	final SearchHouseForNewEsfCzfActivity activity;
	private final String keyword;
	private final int tradeType;
	private final Activity context;

	/**
	 * The two Activity arguments are kept apart: the first goes to PagedApiTask with the callback,
	 * and context2 is kept to build the EsfHouseApi.
	 */
	SearchHouseEsfCzfRequest(
			final SearchHouseForNewEsfCzfActivity searchHouseForNewEsfCzfActivity,
			Activity context, Callback searchHouseByKeyWordCallback, String keyword, int tradeType, Activity context2) {
		super(context, searchHouseByKeyWordCallback);
		this.activity = searchHouseForNewEsfCzfActivity;
		this.keyword = keyword;
		this.tradeType = tradeType;
		this.context = context2;
	}

	@Override
	public final Object fetchPage(int pageIndex, int pageSize) {
		// 传值
		activity.requestParams.setPageIndex("" + pageIndex);
		activity.requestParams.setPageSize("" + pageSize);
		activity.requestParams.setKeyWord(keyword);
		activity.requestParams.setSiteId("" + activity.userId);
		activity.requestParams.setTradeType(String.valueOf(tradeType));
		
		EsfHouseApi houseApi = new EsfHouseApi(context);
		activity.wrapper = houseApi.searchHouses(activity.requestParams);
		
		return activity.wrapper;
	}
}
