/*
 * No map tiles are loaded here: the ground is a fixed colour with a 64-pixel grid drawn at fixed
 * view pixels, so unlike AMap's tiled map it does not shift when the map is panned or zoomed. Only
 * the overlays and the child views move, because they are placed through Projection from the
 * centre and zoom that the controller sets.
 */
package com.amap.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.amap.mapapi.core.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap map SDK's MapView (the SDK and its tile service can't be had): a plain
 * view that keeps a centre and zoom, paints a grid as the map ground, lets its overlays draw over
 * it (items as simple shapes), places child views at the map points of their LayoutParams, and
 * gives touches to the overlays first, then pans the map; the built-in zoom controls, when on,
 * are a "+" and a "-" button at the bottom right.
 */
public class MapView extends ViewGroup {
	private static final int TOP_LEFT = android.view.Gravity.TOP | android.view.Gravity.LEFT;
	private final MapController controller = new MapController(this);
	private final Projection projection = new Projection(this);
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final Paint groundPaint = new Paint();
	private final Paint controlPaint = new Paint();
	private final Paint controlTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private boolean builtInZoomControls;
	private float lastX, lastY;
	private boolean panning;

	GeoPoint center = new GeoPoint(0, 0);
	int zoom = 10;

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
		groundPaint.setColor(Color.LTGRAY);
		controlPaint.setColor(Color.argb(200, 255, 255, 255));
		controlTextPaint.setColor(Color.DKGRAY);
		controlTextPaint.setTextSize(24 * context.getResources().getDisplayMetrics().density);
		controlTextPaint.setTextAlign(Paint.Align.CENTER);
	}

	public MapController getController() {
		return controller;
	}

	public Projection getProjection() {
		return projection;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public GeoPoint getMapCenter() {
		return center;
	}

	public void setBuiltInZoomControls(boolean on) {
		this.builtInZoomControls = on;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.rgb(238, 234, 226));
		int step = 64;
		for (int x = 0; x < getWidth(); x += step)
			canvas.drawLine(x, 0, x, getHeight(), groundPaint);
		for (int y = 0; y < getHeight(); y += step)
			canvas.drawLine(0, y, getWidth(), y, groundPaint);
		for (Overlay overlay : new ArrayList<Overlay>(overlays)) {
			overlay.draw(canvas, this, true);
			overlay.draw(canvas, this, false);
		}
		if (builtInZoomControls) {
			for (int i = 0; i < 2; i++) {
				Rect r = zoomButton(i);
				canvas.drawRect(r, controlPaint);
				canvas.drawText(i == 0 ? "+" : "-", r.exactCenterX(), r.exactCenterY() + 8, controlTextPaint);
			}
		}
	}

	/** The built-in zoom buttons at the bottom right: 0 zooms in, 1 zooms out. */
	private Rect zoomButton(int which) {
		int size = Math.round(36 * getResources().getDisplayMetrics().density);
		int right = getWidth() - size / 4 - which * (size + size / 4);
		return new Rect(right - size, getHeight() - size - size / 4, right, getHeight() - size / 4);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		List<Overlay> list = new ArrayList<Overlay>(overlays);
		for (int i = list.size() - 1; i >= 0; i--) {
			if (list.get(i).onTouchEvent(event, this))
				return true;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastX = event.getX();
			lastY = event.getY();
			panning = false;
			return true;
		case MotionEvent.ACTION_MOVE:
			float dx = event.getX() - lastX, dy = event.getY() - lastY;
			if (panning || Math.abs(dx) > 8 || Math.abs(dy) > 8) {
				panning = true;
				controller.scrollBy(Math.round(-dx), Math.round(-dy));
				lastX = event.getX();
				lastY = event.getY();
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (!panning) {
				for (int i = 0; builtInZoomControls && i < 2; i++) {
					if (zoomButton(i).contains(Math.round(event.getX()), Math.round(event.getY()))) {
						controller.setZoom(zoom + (i == 0 ? 1 : -1));
						return true;
					}
				}
				GeoPoint p = projection.fromPixels(Math.round(event.getX()), Math.round(event.getY()));
				for (int i = list.size() - 1; i >= 0; i--) {
					if (list.get(i).onTap(p, this))
						return true;
				}
				performClick();
			}
			return true;
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int h = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
		measureChildren(MeasureSpec.makeMeasureSpec(w, MeasureSpec.AT_MOST),
				MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST));
		setMeasuredDimension(w, h);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE)
				continue;
			int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
			ViewGroup.LayoutParams vlp = child.getLayoutParams();
			int x = 0, y = 0, alignment = TOP_LEFT;
			if (vlp instanceof LayoutParams) {
				LayoutParams lp = (LayoutParams) vlp;
				alignment = lp.alignment;
				if (lp.point != null) {
					Point p = projection.toPixels(lp.point, null);
					x = p.x + lp.x;
					y = p.y + lp.y;
				} else {
					x = lp.x;
					y = lp.y;
				}
			}
			int hGravity = alignment & 0x07, vGravity = alignment & 0x70;
			if (hGravity == android.view.Gravity.CENTER_HORIZONTAL)
				x -= w / 2;
			else if (hGravity == android.view.Gravity.RIGHT)
				x -= w;
			if (vGravity == android.view.Gravity.CENTER_VERTICAL)
				y -= h / 2;
			else if (vGravity == android.view.Gravity.BOTTOM)
				y -= h;
			child.layout(x, y, x + w, y + h);
		}
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null, TOP_LEFT);
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return new LayoutParams(p.width, p.height, null, TOP_LEFT);
	}

	/** Called by the controller when centre or zoom change: children follow their points. */
	void moved() {
		requestLayout();
		invalidate();
	}

	/**
	 * Places a child at a map point (or at x, y in the view when the point is null), aligned by
	 * Gravity bits.
	 */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		public GeoPoint point;
		public int x;
		public int y;
		public int alignment;

		public LayoutParams(int width, int height, GeoPoint point, int alignment) {
			this(width, height, point, 0, 0, alignment);
		}

		public LayoutParams(int width, int height, GeoPoint point, int x, int y, int alignment) {
			super(width, height);
			this.point = point;
			this.x = x;
			this.y = y;
			this.alignment = alignment;
		}
	}
}
