/*
 * Runnable that runs a blocking nearby POI search around point on the calling thread and reports
 * back through messageHandler. On success the result goes into schoolPoiResult and what=1 is sent.
 * On any exception what=0 is sent and the message is logged. It uses a 3000 bound and a page size
 * of 20.
 */
package com.selvono.android.social.ui;

import android.os.Message;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.poisearch.PoiSearch;
import com.selvono.android.social.ui.utils.LogI;

final class SchoolPoiSearchTask implements Runnable {
    final HouseDetail2Activity activity;
    private final GeoPoint point;

    SchoolPoiSearchTask(HouseDetail2Activity activity, GeoPoint point) {
        this.activity = activity;
        this.point = point;
    }

    @Override
    public final void run() {
        try {
            PoiSearch.Query query = new PoiSearch.Query("\u5b66\u6821", "\u79d1\u6559\u6587\u5316\u670d\u52a1|");
            PoiSearch nearbySearch = new PoiSearch(activity.activity, query);
            PoiSearch.SearchBound bound = new PoiSearch.SearchBound(point, 3000);
            nearbySearch.setBound(bound);
            nearbySearch.setPageSize(20);
            // The result is stored before the message is sent, so the handler already sees
            // schoolPoiResult when it gets what=1.
            activity.schoolPoiResult = nearbySearch.searchPOI();
            activity.messageHandler.sendMessage(Message.obtain(activity.messageHandler, 1));
        } catch (Exception ex) {
            // All three search tasks send what=0 on failure, so the message alone does not say
            // which search failed.
            activity.messageHandler.sendMessage(Message.obtain(activity.messageHandler, 0));
            LogI.e(HouseDetail2Activity.class.getName(), ex.getMessage());
        }
    }
}
