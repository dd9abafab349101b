/*
 * Draws a row of dots for a ViewPager's pages and fills the dot of the page shown. setViewPager
 * makes the indicator the pager's page change listener and reads the starting page, and
 * onPageSelected keeps currentPage in step after that. Measuring and drawing read the page count
 * from the adapter each time, so a changed count needs notifyDataSetChanged. Each pager event
 * reaches the indicator's own listener after the indicator has updated itself.
 */
package com.selvono.android.social.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot per page of a ViewPager, centred in a row; the dot of the page shown is filled. The
 * indicator listens to the pager and passes each page event on to its own listener.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener listener;
	private int currentPage;
	private int fillColor = Color.WHITE;
	/**
	 * Dots of pages not shown are a half-transparent light grey.
	 */
	private final int pageColor = Color.argb(0x80, 0xCC, 0xCC, 0xCC);
	private final float radius;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CirclePageIndicator(Context context) {
		this(context, null);
	}

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The radius is 4 dp, which is 8 px at density 2. Each dot is two radii wide with one
		// radius of gap, so dot centres are three radii apart.
		radius = 4 * context.getResources().getDisplayMetrics().density;
	}

	public void setViewPager(ViewPager pager) {
		viewPager = pager;
		// The pager keeps a single listener of this kind, so this takes the place of any set
		// before it; other code receives the events through this class's setOnPageChangeListener.
		viewPager.setOnPageChangeListener(this);
		currentPage = pager.getCurrentItem();
		invalidate();
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.listener = listener;
	}

	public void setFillColor(int color) {
		fillColor = color;
		invalidate();
	}

	public void setIndicatorColor(int color) {
		setFillColor(color);
	}

	/** The pager's page count or current page changed: draw again. */
	public void notifyDataSetChanged() {
		if (viewPager != null) {
			currentPage = viewPager.getCurrentItem();
		}
		// The width depends on the page count, so a new count needs a new measure, not only a
		// redraw.
		requestLayout();
		invalidate();
	}

	public void refresh() {
		notifyDataSetChanged();
	}

	int getPageCount() {
		if (viewPager == null) {
			return 0;
		}
		PagerAdapter adapter = viewPager.getAdapter();
		return adapter == null ? 0 : adapter.getCount();
	}

	int getCurrentPage() {
		return currentPage;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int count = getPageCount();
		// For example, three pages at radius 8 give 3*16 + 2*8 + 1 = 65 px plus padding.
		int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + (count - 1) * radius + 1);
		int height = (int) (2 * radius + getPaddingTop() + getPaddingBottom() + 1);
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = getPageCount();
		if (count == 0) {
			return;
		}
		float step = 3 * radius;
		// The row is centred over the full width, padding aside, and left is the first dot's
		// centre: at width 100, three dots of radius 8 span 64, so left is 18 + 8 = 26, and the
		// next centres are 50 and 74.
		float left = (getWidth() - (count * 2 * radius + (count - 1) * radius)) / 2f + radius;
		// This is the vertical centre of the area inside the padding.
		float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
		for (int i = 0; i < count; i++) {
			paint.setColor(i == currentPage ? fillColor : pageColor);
			canvas.drawCircle(left + i * step, cy, radius, paint);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (listener != null) {
			listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		currentPage = position;
		invalidate();
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}
}
