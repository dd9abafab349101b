package com.selvono.android.social.ui;

import android.os.Message;

import com.amap.mapapi.core.AMapException;
import com.amap.mapapi.route.Route;

/**
 * Computes routes with a blocking call and reports back through messageHandler.
 */
final class DetailInfoMapRouteRunnable implements Runnable {
	final DetailInfoMapActivity activity;
	private final Route.FromAndTo fromAndTo;

	DetailInfoMapRouteRunnable(
			DetailInfoMapActivity mapActivity,
			Route.FromAndTo endpoints) {
		activity = mapActivity;
		fromAndTo = endpoints;
	}

	@Override
	public final void run() {
		try {
			activity.routes = Route.calculateRoute(activity.activity, this.fromAndTo, activity.zoomLevel);
			// No success message is sent once the progress dialog has closed. activity.routes is
			// still overwritten then. The handler guards a null result.
			if(activity.progressDialog.isShowing()){
			activity.messageHandler.sendMessage(Message.obtain(activity.messageHandler, 2002));
			}
		} catch (AMapException e) {
			// The error text travels in obj, and the handler casts it to String.
			Message message = new Message();
			message.what = 2004;
			message.obj = e.getErrorMessage();
			activity.messageHandler.sendMessage(message);
		}
		
	}

}
