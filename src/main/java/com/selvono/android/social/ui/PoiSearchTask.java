/*
 * Runs a POI keyword search around a center point and stores the result in
 * ManagerMapActivity.poiResult. It reports the outcome to messageHandler with code 1000 or 1001.
 */
package com.selvono.android.social.ui;

import android.os.Message;

import com.amap.mapapi.core.AMapException;
import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.poisearch.PoiSearch;
import com.amap.mapapi.poisearch.PoiSearch.Query;
import com.amap.mapapi.poisearch.PoiSearch.SearchBound;

final class PoiSearchTask implements Runnable {
	final ManagerMapActivity activity;
	private final String keyword;
	private final GeoPoint center;
	private final int radius;
	
	PoiSearchTask(ManagerMapActivity mapActivity, String keyword, GeoPoint c){
		activity = mapActivity;
		this.keyword = keyword;
		center = c;
		// The search radius is fixed at 3000 for every task; the caller supplies only the keyword
		// and the center.
		radius  = 3000;
	}

	@Override
	public final void run() {
		try {
			PoiSearch poiSearch = new PoiSearch(
					activity.activity, new Query(
							keyword, ""));
			poiSearch.setBound(new SearchBound(center, radius));
			poiSearch.setPageSize(50);
			// poiResult is written before message 1000 is sent, so the handler can read it when
			// the message arrives.
			activity.poiResult = poiSearch.searchPOI();
			// 1000：查询成功
			activity.messageHandler.sendMessage(Message.obtain(activity.messageHandler,
					1000));
		} catch (AMapException e) {
			// 1001：查询失败
			activity.messageHandler.sendMessage(Message.obtain(activity.messageHandler,
					1001));
			e.printStackTrace();
		}

	}
}
