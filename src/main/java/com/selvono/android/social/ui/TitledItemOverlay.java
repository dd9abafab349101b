/*
 * AMap item overlay that holds a single marker at a centre point and draws its title in bold red
 * text next to it. The constructor adds the item and calls populate(), after which the base class
 * fetches items through size() and createItem(). A tap on the marker focuses it and toggles the
 * bus line in RouteInfoMapActivity, while any map tap first hides the bus line.
 */
package com.selvono.android.social.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.core.OverlayItem;
import com.amap.mapapi.map.ItemizedOverlay;
import com.amap.mapapi.map.MapView;
import com.amap.mapapi.map.Projection;

import java.util.ArrayList;
import java.util.List;

final class TitledItemOverlay extends ItemizedOverlay<OverlayItem> {
    final RouteInfoMapActivity activity;
    
    private List<OverlayItem> items = new ArrayList<OverlayItem>();

    private Drawable marker;

    private Context context;

    public TitledItemOverlay(RouteInfoMapActivity activity, 
            Drawable defaultMarker, 
            Context context, 
            GeoPoint center, 
            String title) {
        // boundCenterBottom anchors the marker's bottom centre on its point, and the result is
        // used as the default marker.
        super(boundCenterBottom(defaultMarker));
        this.activity = activity;
        marker = defaultMarker;
        this.context = context;
        items.add(new OverlayItem(center, title, ""));

        // populate() must follow adding items so the base class reads them; any item added later
        // needs another populate().
        populate();
    }

    // 在每个点上绘制标题
    @Override
    public final void draw(Canvas canvas, MapView mapView, boolean shadow) {
        Projection projection = mapView.getProjection();
        // Runs from last to first; with one item the order makes no difference.
        for (int i = size() - 1; i >= 0; i--) {
            OverlayItem item = getItem(i);
            String title = item.getTitle();

            // Converts the GeoPoint to screen pixels for the current map position and zoom.
            Point point = projection.toPixels(item.getPoint(), null);
            Paint paintText = new Paint();
            paintText.setTypeface(Typeface.DEFAULT_BOLD);
            paintText.setTextSize(25);
            paintText.setARGB(255, 184, 0, 0);
            paintText.setAntiAlias(true);
            paintText.setDither(true);
            paintText.setFakeBoldText(true);
            paintText.setSubpixelText(true);

            int len = title.length();
            if (len > 0) {
                // Example: a 4-character title gives 4 * 25 / 2 = 50 px.
                len = len * (15 + 10) / 2;
            }
            
            // 文字相对点的位置：向左偏移半个文字宽度，向下偏移 10
            canvas.drawText(
                    title, 
                    point.x - len, 
                    point.y + 10, 
                    paintText);
        }

        // The base class draws the markers after the titles, so markers paint over the text.
        super.draw(canvas, mapView, shadow);
        boundCenterBottom(marker);
    }

    // 创建OverlayItem
    @Override
    protected final OverlayItem createItem(int i) {
        return (OverlayItem) items.get(i);
    }

    @Override
    public final int size() {
        return items.size();
    }

    @Override
    protected final boolean onTap(int index) {
        // Returning true marks the tap as handled.
        setFocus(items.get(index));
        activity.toggleBusLine();
        return true;
    }

    @Override
    public final boolean onTap(GeoPoint p, MapView mapView) {
        // Runs on every tap before the base class checks for a marker hit, so a marker tap reaches
        // onTap(int) after the line has been hidden.
        activity.hideBusLine();
        return super.onTap(p, mapView);
    }

}
