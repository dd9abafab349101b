/*
 * Handles only message 1002 and ignores all others. It centres MyLoctionActivity's map on the
 * current fix from myLocationOverlay, saves that point as centerPoint and adds a new draggable
 * LocationOverlay.
 */
package com.selvono.android.social.ui;

import android.os.Handler;
import android.os.Message;

final class LocationMessageHandler extends Handler {
    
    LocationMessageHandler(MyLoctionActivity activity){
        super();
        this.activity = activity;
    }

    final MyLoctionActivity activity;
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1002) {
            activity.mapController.animateTo(activity.myLocationOverlay.getMyLocation());
            // centerPoint must be set before the overlay is added, because LocationOverlay.draw
            // projects it to screen pixels. Each such message adds another overlay to the map.
            activity.centerPoint = activity.myLocationOverlay.getMyLocation();
            activity.mapController.setCenter(activity.centerPoint);
            activity.customLocationOverlay=new LocationOverlay(activity,activity,activity.mapView);
            activity.mapView.getOverlays().add(activity.customLocationOverlay);
        }
    }
    
}
