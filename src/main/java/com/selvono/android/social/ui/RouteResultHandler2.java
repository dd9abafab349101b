/*
 * Handler for route search results in RouteInfoMapActivity, and both handled messages first close
 * progressDialog. Message 2002 draws the first route as an overlay and zooms the map to fit it.
 * Message 2004 toasts the text carried in msg.obj, and any other message is ignored.
 */
package com.selvono.android.social.ui;

import android.os.Handler;
import android.os.Message;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.map.RouteOverlay;
import com.amap.mapapi.route.Route;
import com.selvono.android.social.model.util.UiUtils;

import java.util.ArrayList;

final class RouteResultHandler2 extends Handler {
	final RouteInfoMapActivity activity;

	RouteResultHandler2(RouteInfoMapActivity routeInfoMapActivity) {
		activity = routeInfoMapActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 2002) {
			activity.progressDialog.dismiss();
			activity.clearOverlays();
			if ((activity.routes != null) && (activity.routes.size() > 0)) {
				Route route = (Route) activity.routes.get(0);
				if (route != null) {
					// The previous overlay is removed before the new one is added, so only one
					// route is drawn at a time.
					if (activity.routeOverlay != null) {
						activity.routeOverlay.removeFromMap(activity.mapView);
					}

					activity.routeOverlay = new RouteOverlay(activity, route);
					activity.routeOverlay.addToMap(activity.mapView);
					// Fitting the view to the route's lower-left and upper-right corners keeps the
					// whole route on screen.
					ArrayList<GeoPoint> points = new ArrayList<GeoPoint>();
					points.add(route.getLowerLeftPoint());
					points.add(route.getUpperRightPoint());
					activity.mapView.getController().setFitView(points);
					activity.mapView.invalidate();
				}
			} else {
				// A null or empty route list shows a fixed toast instead of drawing anything.
				UiUtils.showToastOnUiThread(activity.activity, "位置就在附近，无公交路线");
			}
		} else if (msg.what == 2004) {
			activity.progressDialog.dismiss();
			UiUtils.showToastOnUiThread(activity.activity, (String) msg.obj);
		}
	}
}
