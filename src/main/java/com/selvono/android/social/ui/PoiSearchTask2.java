/*
 * Searches AMap for points of interest that match a keyword within a radius of 3000 around a
 * centre point. The result is stored in activity.poiResult and reported through messageHandler:
 * code 1000 after a completed search and 1001 after an AMapException.
 */
package com.selvono.android.social.ui;

import android.os.Message;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.poisearch.PoiSearch;
import com.amap.mapapi.poisearch.PoiSearch.Query;
import com.amap.mapapi.poisearch.PoiSearch.SearchBound;

final class PoiSearchTask2 implements Runnable {
    
    final RouteInfoMapActivity activity;

    private final GeoPoint center;

    private final int radius;

    private final String query;

    PoiSearchTask2(RouteInfoMapActivity activity, String query, GeoPoint center) {
        this.activity = activity;
        this.query = query;
        this.center = center;
        radius = 3000;// 检索半径
    }

    @Override
    public final void run() {
        try {
            // The second Query argument is passed as an empty string.
            PoiSearch poiSearch = new PoiSearch(
                    activity.activity, new Query(
                            query, 
                            "")
                        );

            poiSearch.setBound(new SearchBound(center, radius));
            poiSearch.setPageSize(50);
            // poiResult is written before the message is sent, so the handler can read it when it
            // receives 1000.
            activity.poiResult = poiSearch.searchPOI();
            activity.messageHandler.sendMessage(Message.obtain(
                    activity.messageHandler,
                    1000));

        } catch (com.amap.mapapi.core.AMapException e) {
            // On failure poiResult keeps its previous value; the handler learns of the failure
            // only through code 1001.
            activity.messageHandler.sendMessage(Message.obtain(
                    activity.messageHandler,
                    1001));
            e.printStackTrace();
        }
    }
}
