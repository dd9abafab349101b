/*
 * Applies route search results that RouteSearchTask posts, on the handler's thread. Code 2002
 * draws the first route and fits the map to it; code 2004 shows the error text. Both close the
 * progress dialog.
 */
package com.selvono.android.social.ui;

import android.os.Handler;
import android.os.Message;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.map.RouteOverlay;
import com.amap.mapapi.route.Route;
import com.selvono.android.social.model.util.UiUtils;

import java.util.ArrayList;

/**
 * 路径搜索结果
 */
final class RouteResultHandler extends Handler{

	final ManagerMapActivity activity;
	
	RouteResultHandler(ManagerMapActivity mapActivity){
		activity = mapActivity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		// 路径查询成功
		case 2002:{
			activity.progressDialog.dismiss();
			activity.clearOverlays();
			if(activity.routes != null && activity.routes.size() > 0){
				Route route = activity.routes.get(0);
				if(route != null)
				{
					// The previous route overlay is removed before a new one is added, so at most
					// one route is drawn.
					if(activity.routeOverlay != null){
						activity.routeOverlay.removeFromMap(activity.mapView);
					}
					activity.routeOverlay = new RouteOverlay(activity, route);
					activity.routeOverlay.addToMap(activity.mapView);
					// Fitting the view to the route's lower-left and upper-right corners zooms the
					// map so the whole route is visible.
					ArrayList<GeoPoint> list = new ArrayList<GeoPoint>();
					list.add(route.getLowerLeftPoint());
					list.add(route.getUpperRightPoint());
					activity.mapView.getController().setFitView(list);
					activity.mapView.invalidate();
				}
			}
		}
		break;
		// 路径查询失败
		case 2004:{
			activity.progressDialog.dismiss();
			// msg.obj carries the AMapException error message that RouteSearchTask sets.
			UiUtils.showToastOnUiThread(activity.activity, (String)msg.obj);
		}
		}
		
	}

}
