/*
 * Runnable that runs a blocking nearby POI search around point, with a 3000 bound and a page size
 * of 20, and reports through messageHandler. On success the result is stored on the activity and
 * what=2 is sent. On any exception what=0 is sent and the message is logged. Run it off the UI
 * thread, since searchPOI returns only when the query finishes.
 */
package com.selvono.android.social.ui;

import android.os.Message;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.poisearch.PoiSearch;
import com.selvono.android.social.ui.utils.LogI;

final class SubwayPoiSearchTask implements Runnable {
    final HouseDetail2Activity activity;
    private final GeoPoint point;

    SubwayPoiSearchTask(HouseDetail2Activity activity, GeoPoint point) {
        this.activity = activity;
        this.point = point;
    }

    @Override
    public final void run() {
        try {
            PoiSearch.Query query = new PoiSearch.Query("\u5730\u94c1", "\u4ea4\u901a\u8bbe\u65bd\u670d\u52a1|");
            // activity.activity supplies the Context that the search needs.
            PoiSearch nearbySearch = new PoiSearch(activity.activity, query);
            PoiSearch.SearchBound bound = new PoiSearch.SearchBound(point, 3000);
            nearbySearch.setBound(bound);
            nearbySearch.setPageSize(20);
            // The result goes into busPoiResult before what=2 is sent, so the handler can read
            // it.
            activity.busPoiResult = nearbySearch.searchPOI();
            activity.messageHandler.sendMessage(Message.obtain(activity.messageHandler, 2));
        } catch (Exception ex) {
            activity.messageHandler.sendMessage(Message.obtain(activity.messageHandler, 0));
            LogI.e(HouseDetail2Activity.class.getName(), ex.getMessage());
        }
    }
}
