/*
 * Shows one destination marker at the activity's houseCenter, titled with loupanName, and draws
 * each item's title in bold red text beside its marker. Tapping the marker asks ManagerMapActivity
 * to show the bus line. Tapping elsewhere on the map dismisses it before the default tap handling
 * runs.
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

/**
 * 目的地覆盖
 */
final class DestinationOverlay extends ItemizedOverlay<OverlayItem> {
	final ManagerMapActivity activity;
	private Drawable marker;
	private Context context;
	private List<OverlayItem> items = new ArrayList<OverlayItem>();

	public DestinationOverlay(ManagerMapActivity managerMapActivity,Drawable marker,
			Context context) {
		super(ItemizedOverlay.boundCenterBottom(marker));
		
		activity = managerMapActivity;
		this.marker = marker;
		this.context = context;
		items.add(new OverlayItem(activity.houseCenter, activity.loupanName, "到这边来"));
		// populate must follow adding the item, because the base class reads items back through
		// size and createItem.
		populate();

	}

	// 绘制覆盖文字层面及图标
	@Override
	public void draw(android.graphics.Canvas canvas, MapView mapView,
			boolean shadow) {
		Projection Proj = mapView.getProjection();

		for (int index = size() - 1; index >= 0; index--) // 遍历itemsOverLays!
		{
			OverlayItem overLayItem = getItem(index); // 得到给定索引的item

			String title = overLayItem.getTitle();

			// 把经纬度变为本地坐标
			Point mapPoint = Proj.toPixels(overLayItem.getPoint(), null);

			Paint mPaint = new Paint();
			mPaint.setTypeface(Typeface.DEFAULT_BOLD);
			mPaint.setTextSize(25);
			mPaint.setARGB(255, 0xB8, 0x00, 0x00);
			mPaint.setAntiAlias(true);
			mPaint.setDither(true);
			mPaint.setFakeBoldText(true);
			mPaint.setSubpixelText(true);// 次像素效果文本

			// 按字数估算文字宽度的一半
			int w = title.length();
			// At 25 px per character, a 4-character title gives w = 4 * 25 / 2 = 50, so the text
			// starts 50 px left of the point with its baseline 10 px below it.
			w = w > 0 ? (w * 25) / 2 : 0;

			// 绘制标注旁边的文字
			canvas.drawText(title, mapPoint.x - w, mapPoint.y + 10, mPaint);
		}
		// The titles are drawn before super.draw, so the markers are painted over them.
		super.draw(canvas, mapView, shadow);
		this.boundCenterBottom(marker);// 调整一个drawable的边界，使得（0，0）是这个drawable底部最后一行中心
	}

	@Override
	protected OverlayItem createItem(int i) {
		return items.get(i);
	}

	@Override
	public int size() {
		return items.size();
	}

	@Override
	protected boolean onTap(int i) {
		OverlayItem item = items.get(i);
		setFocus(item);
		activity.showBusLine();
		return true;
	}

	@Override
	public boolean onTap(GeoPoint point, MapView mapView) {
		activity.dismissBusLine();
		return super.onTap(point, mapView);
	}

}
