package com.selvono.android.social.ui;

import android.os.Message;

import com.amap.mapapi.core.AMapException;
import com.amap.mapapi.route.Route;
import com.amap.mapapi.route.Route.FromAndTo;

final class RouteSearchTask implements Runnable{
	
	final ManagerMapActivity activity;
	private final FromAndTo fromTo;
	
	RouteSearchTask(ManagerMapActivity mapActivity, FromAndTo fromAndTo){
		activity = mapActivity;
		fromTo = fromAndTo;
	}
	
	 @Override
	public final void run() {
		try {
			// routes is stored on the activity first because the 2002 handler reads it from there.
			activity.routes = Route.calculateRoute(
					activity.activity, fromTo,
					activity.selectedRouteIndex);
			// If the progress dialog is already closed, no success message is sent.
			// A null or empty result is sent too; the handler closes the dialog and draws nothing.
			if (activity.progressDialog.isShowing()) {
				// 2002：路径查询成功
				activity.searchHandler.sendMessage(Message.obtain(activity.searchHandler,
						2002));
			}
		} catch (AMapException e) {
			Message msg = new Message();
			// 2004：路径查询失败
			msg.what = 2004;
			// The SDK's message travels in obj and is shown as a toast.
			msg.obj = e.getErrorMessage();
			activity.searchHandler.sendMessage(msg);
		}

	}
}
