/*
 * Runs a place search off the UI thread and reports the outcome through the activity's handler.
 * The keyword is searched within a radius of 3000 around the given point, with up to 50 results
 * per page. The result is stored in activity.poiResult and message 1000 is sent, while an
 * AMapException sends message 1001 instead.
 */
package com.selvono.android.social.ui;

import android.os.Message;

import com.amap.mapapi.core.AMapException;
import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.poisearch.PoiSearch;

final class DetailInfoMapPoiSearchRunnable implements Runnable {
	final DetailInfoMapActivity activity;
	private final GeoPoint center;
	private final String keyword;
	private final int radius;

	DetailInfoMapPoiSearchRunnable(DetailInfoMapActivity detailinfomapactivity,
			String s, GeoPoint geopoint) {
		activity = detailinfomapactivity;
		keyword = s;
		center = geopoint;
		radius = 3000;
	}

	@Override
	public final void run() {
		try {
			PoiSearch poisearch = new PoiSearch(activity.activity, new PoiSearch.Query(
					keyword, ""));
			poisearch.setBound(new PoiSearch.SearchBound(center,this.radius));
			poisearch.setPageSize(50);
			// poiResult is written before the message is sent, so the handler can read it when the
			// message arrives.
			activity.poiResult = poisearch.searchPOI();
			activity.handler.sendMessage(Message.obtain(activity.handler, 1000));
		} catch (AMapException e) {
			activity.handler.sendMessage(Message.obtain(activity.handler, 1001));
			e.printStackTrace();
		}
	}
}
