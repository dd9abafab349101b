/*
 * Lays out children left to right and wraps to a new row when the next child would pass the
 * available width. onMeasure and onLayout run the same wrapping walk, one to find the total height
 * and one to place children. Every child must carry MarginLayoutParams.
 */
package com.selvono.android.social.ui.plugin.news;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 文字排列View(类似于自动换行)
 */
public class LineBreakLayout extends ViewGroup {

	public LineBreakLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public LineBreakLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LineBreakLayout(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The measured width is always the full spec size, even when the children need less.
		int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);

		int count = getChildCount();
		int row = 0;
		int line_y = 0;
		int line_x = 0;
		for (int i = 0; i < count; i++) {
			View child = this.getChildAt(i);
			MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
			if (child.getVisibility() == View.GONE) {
				continue;
			}
			// A spec of 0 is UNSPECIFIED with size 0, so each child takes its natural size no
			// matter how wide this layout is.
			child.measure(0, 0);
			int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
			int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
			line_x += childWidth;
			// Height is computed from the current child's height, so rows are assumed to be equal
			// in height.
			line_y = row * childHeight + childHeight;
			// With width 300 and children 120 wide and 40 high including margins, x goes 120, 240,
			// then 360 > 300, so row becomes 1, x restarts at 120, and y is 80.
			if (line_x > sizeWidth) {
				row++;
				line_y = row * childHeight + childHeight;
				line_x = childWidth;
			}
		}
		
		// With no visible children, line_y stays 0 and the height is 0.
		setMeasuredDimension(sizeWidth, line_y);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int childCount = this.getChildCount();
		int cl, ct, cr, cb;
		int row = 0;
		int line_y = 0;
		int line_x = 0;
		int width = r - l;
		for (int i = 0; i < childCount; i++) {
			View child = this.getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			MarginLayoutParams margin = (MarginLayoutParams) child.getLayoutParams();
			// cr ends up as the full width and cb as the full height, margins included, matching
			// childWidth and childHeight in onMeasure.
			cl = child.getMeasuredWidth() + margin.leftMargin;
			cr = cl + margin.rightMargin;
			ct = child.getMeasuredHeight() + margin.topMargin;
			cb = ct + margin.bottomMargin;
			
			line_x += cr;
			line_y = row * cb + cb;
			if (line_x > width) {
				row++;
				line_y = row * cb + cb;
				line_x = cr;
			}
			// line_x and line_y mark the right and bottom edges of this child's slot, so
			// subtracting cr and cb gives its top-left corner, and the margins are then applied
			// inside the slot.
			child.layout(line_x - cr + margin.leftMargin, line_y - cb + margin.topMargin,
					line_x - margin.rightMargin, line_y - margin.bottomMargin);
		}
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		// XML children get MarginLayoutParams, which the casts in onMeasure and onLayout depend
		// on.
		return new MarginLayoutParams(getContext(), attrs);
	}

}
