/*
 * Map overlay that draws one marker bitmap and a text label at a fixed geographic point. On each
 * draw the point is projected to screen pixels. The bitmap's top-left is placed 50 pixels above
 * that point, and the label is drawn in bold red 25-pixel text 60 pixels above it, shifted left by
 * a rough width estimate.
 */
package com.selvono.android.social.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.map.MapView;
import com.amap.mapapi.map.Overlay;
import com.selvono.android.social.R;

final class GaodeHouseOverlay extends Overlay {

    final GaodeHouseMapActivity activity;
    private String text;
    private GeoPoint location;

    public GaodeHouseOverlay(GaodeHouseMapActivity a, String t, GeoPoint g) {
        super();
        this.activity = a;
        this.text = t;
        this.location = g;
    }

    // 这个方法被地图引擎回调，每次地图移动都会触发
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        super.draw(canvas, mapView, shadow);

        Point myScreenPoint = new Point();
        // Projection runs on every draw, so the marker follows the map as it pans or zooms.
        mapView.getProjection().toPixels(location, myScreenPoint);
        Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(),
                R.drawable.biz_plugin_weather_shangyu);
        canvas.drawBitmap(bmp, myScreenPoint.x, myScreenPoint.y - 50, null);

        Paint paint = new Paint();
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextSize(25);
        paint.setARGB(255, 184, 0, 0);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFakeBoldText(true);
        paint.setSubpixelText(true);
        // The left shift is ten pixels for each character after the first. A 4-character label
        // moves 30 pixels left, and a 1-character label does not move.
        int length = text.length() - 1;
        if (length > 0) {
            length = length * 10;
        }
        canvas.drawText(text, myScreenPoint.x - length, myScreenPoint.y - 60,
                paint);
    }
}
