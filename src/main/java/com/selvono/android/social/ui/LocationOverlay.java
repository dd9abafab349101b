/*
 * Draws a marker icon on the map and lets the user drag it to pick a location. While no drag is
 * active, draw projects the activity's centerPoint to screenPoint. During a drag, screenPoint is
 * updated directly. On release, the drop position is converted back to a geo point and stored in
 * centerPoint. This class and the activity share state through the activity's screenPoint,
 * centerPoint and mapView fields.
 */
package com.selvono.android.social.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;
import android.widget.Toast;

import com.amap.mapapi.map.MapView;
import com.amap.mapapi.map.MyLocationOverlay;
import com.selvono.android.social.R;

public final class LocationOverlay extends MyLocationOverlay {

    private Bitmap locationIcon;
    /**
     * True from a touch-down inside the icon until the matching touch-up. While it is set, draw
     * stops recomputing screenPoint from centerPoint.
     */
    private boolean dragging = false;

    /**
     * Distance from the icon's top-left corner to the finger, kept so the icon doesn't jump to the
     * touch point during a drag.
     */
    private int touchOffsetX;
    private int touchOffsetY;

    /**
     * Bitmap size in pixels, used as the hit box for starting a drag.
     */
    private int iconWidth;
    private int iconHeight;

    public LocationOverlay(MyLoctionActivity activity,Context context, MapView mapView) {
        super(context, mapView);
        this.activity = activity;
        locationIcon = BitmapFactory.decodeResource(activity.getResources(), R.drawable.location_icon);
        iconWidth = locationIcon.getWidth();
        iconHeight = locationIcon.getHeight();
    }
    
    final MyLoctionActivity activity;

    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        super.draw(canvas, mapView, shadow);


        // screenPoint is recalculated only when no drag is active, so a drag's position isn't
        // overwritten by the old centerPoint. onTouchEvent relies on draw having set screenPoint
        // at least once.
        if (!dragging) {
            activity.screenPoint = new Point();
            mapView.getProjection().toPixels(activity.centerPoint, activity.screenPoint);
        }

        // screenPoint is the icon's top-left corner, not its centre.
        canvas.drawBitmap(locationIcon, activity.screenPoint.x, activity.screenPoint.y, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event, MapView mapView) {

        int x = Math.round(event.getX());
        int y = Math.round(event.getY());

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchOffsetX = x - activity.screenPoint.x;
                touchOffsetY = y - activity.screenPoint.y;

                

                // The bounds are strict. With screenPoint (100,200) and a 32x32 icon, a touch at
                // (110,215) gives offsets (10,15) and starts a drag, but a touch exactly on the
                // corner (offset 0) does not.
                if (touchOffsetX > 0 && touchOffsetX < iconWidth && touchOffsetY > 0 && touchOffsetY < iconHeight) {
                    dragging = true;
                    return true;
                }

                break;

            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Keeps the grab offset: moving the finger to (150,250) with offsets (10,15)
                    // places the icon at (140,235).
                    activity.screenPoint = new Point(x - touchOffsetX, y - touchOffsetY);
                    activity.mapView.invalidate();
                    return true;
                }

                break;

            case MotionEvent.ACTION_UP:
                if (dragging) {
                	// Converts the same top-left pixel the icon was drawn at back into a geo
                	// point.
                	activity.centerPoint = activity.mapView.getProjection().fromPixels(x - touchOffsetX, y - touchOffsetY);
                    int latitude = activity.centerPoint.getLatitudeE6();
                    int longitude = activity.centerPoint.getLongitudeE6();
                    String text = "latitudeE6=" + latitude + "" + "longitudeE6=" + longitude;


                    Toast.makeText(activity, text, Toast.LENGTH_LONG).show();

                    activity.mapView.invalidate();
                    dragging = false;
                    return true;
                }

                break;
        }

        // Returning false for touches that don't start or continue a drag lets the map view handle
        // them.
        return false;
    }

}
