/*
 * Calculates routes with AMap between the given endpoints, stores them in activity.routes and
 * notifies routeHandler: 2002 on success, or 2004 with the error message in obj on AMapException.
 */
package com.selvono.android.social.ui;

import android.os.Message;

import com.amap.mapapi.core.AMapException;
import com.amap.mapapi.route.Route;
import com.amap.mapapi.route.Route.FromAndTo;

final class RouteCalculateTask implements Runnable {
    final RouteInfoMapActivity activity;

    private final FromAndTo fromTo;

    RouteCalculateTask(RouteInfoMapActivity activity, FromAndTo fromTo) {
        this.activity = activity;
        this.fromTo = fromTo;
    }

    @Override
    public final void run() {
        try {
            // searchCount is passed unchanged as the third argument of calculateRoute.
            activity.routes = Route.calculateRoute(
                    activity.activity,
                    fromTo,
                    activity.searchCount
                    );

            // 2002 is sent only while the progress dialog is still showing. The handler tells the
            // user when the result is null or empty.
            if (activity.progressDialog.isShowing()) {
                // 线路规划成功
                activity.routeHandler.sendMessage(Message.obtain(
                        activity.routeHandler,
                        2002));
            }
        } catch (AMapException e) {
            // The message has no target of its own; sendMessage sets routeHandler as its target.
            Message msg = new Message();
            msg.what = 2004;
            // obj carries the error text for the handler to read.
            msg.obj = e.getErrorMessage();
            activity.routeHandler.sendMessage(msg);
        }
    }
}
