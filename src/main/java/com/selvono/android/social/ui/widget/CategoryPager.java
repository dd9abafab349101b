package com.selvono.android.social.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Pages of category grids (four to a row). Placed with a free height, the pager is as tall as the
 * number of grid rows a page holds, set by setMode, times the height of one row.
 */
public class CategoryPager extends MyViewPager {

	private int rows = 1;

	public CategoryPager(Context context) {
		super(context);
	}

	public CategoryPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The number of grid rows on a page. */
	public void setMode(int rows) {
		this.rows = rows;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
			// the pager adds its pages as it measures: they are there to be measured below
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			int width = MeasureSpec.getSize(widthMeasureSpec);
			int rowHeight = 0;
			for (int i = 0; i < getChildCount(); i++) {
				View child = getChildAt(i);
				// A grid measured with a free height reports the height of one row.
				child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
						MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
				rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
			}
			int height = rowHeight * Math.max(rows, 1) + getPaddingTop() + getPaddingBottom();
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
