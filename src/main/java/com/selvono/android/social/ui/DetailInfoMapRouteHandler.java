/*
 * Handles route search outcomes on the handler's thread. Message 2002 closes the progress dialog,
 * clears the overlays, replaces any earlier route overlay with one for the first route in
 * activity.routes, and fits the map to that route. Message 2004 closes the dialog and shows the
 * error string carried in message.obj as a toast.
 */
package com.selvono.android.social.ui;

import android.os.Handler;
import android.os.Message;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.map.RouteOverlay;
import com.amap.mapapi.route.Route;
import com.selvono.android.social.model.util.UiUtils;

import java.util.ArrayList;

final class DetailInfoMapRouteHandler extends Handler {
	final DetailInfoMapActivity activity;

	DetailInfoMapRouteHandler(DetailInfoMapActivity mapActivity) {
		activity = mapActivity;
	}

	@Override
	public final void handleMessage(Message message) {
        if (message.what == 2002) {
        	activity.progressDialog.dismiss();
        	activity.clearOverlays();
            // If routes is null or empty, the map is left cleared with no route drawn.
            if (activity.routes != null && activity.routes.size() > 0) {
            	Route route = activity.routes.get(0);
            	if (route != null) {
            		// The previous route overlay is removed first so that only one route is on the
            		// map.
            		if (activity.routeOverlay != null) {
            			activity.routeOverlay.removeFromMap(activity.mapView);
            		}
            		activity.routeOverlay = new RouteOverlay(activity, route);
            		activity.routeOverlay.addToMap(activity.mapView);
                    // The route's lower-left and upper-right corners bound it, so fitting the view
                    // to these two points shows the whole route.
                    ArrayList<GeoPoint> fitPoints = new ArrayList<GeoPoint>();
                    fitPoints.add(route.getLowerLeftPoint());
                    fitPoints.add(route.getUpperRightPoint());
                    activity.mapView.getController().setFitView(fitPoints);
                    activity.mapView.invalidate();
            	}
            }
        } else if (message.what == 2004) {
        	activity.progressDialog.dismiss();
        	UiUtils.showToastOnUiThread(activity.activity, (String)message.obj);
        }
	}

}
