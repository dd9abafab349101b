/*
 * Stands in for devsmart's HorizontalListView: an adapter view that lays its items out side by
 * side, scrolls them sideways by drag and fling, recycles the views that leave the screen, and
 * reports a tap on an item to the OnItemClickListener.
 */
package com.devsmart.android.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class HorizontalListView extends AdapterView<ListAdapter> {

	private ListAdapter adapter;
	/** How far the content is scrolled to the left, in pixels. */
	private int offset;
	/** The largest offset, known once the last item has been laid out. */
	private int maxOffset = Integer.MAX_VALUE;
	/** Adapter position of the leftmost child, and its left edge in content pixels. */
	private int firstPosition;
	private int firstLeft;
	private boolean dataChanged;
	private final List<LinkedList<View>> recycled = new ArrayList<LinkedList<View>>();
	private final Scroller scroller;
	private final GestureDetector gestures;

	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			dataChanged = true;
			requestLayout();
		}

		@Override
		public void onInvalidated() {
			offset = 0;
			dataChanged = true;
			requestLayout();
		}
	};

	private final Runnable flingStep = new Runnable() {
		@Override
		public void run() {
			if (scroller.computeScrollOffset()) {
				offset = scroller.getCurrX();
				requestLayout();
				postOnAnimation(this);
			}
		}
	};

	public HorizontalListView(Context context) {
		this(context, null);
	}

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				scroller.forceFinished(true);
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				scrollContentBy((int) distanceX);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				scroller.fling(offset, 0, (int) -velocityX, 0, 0,
						maxOffset == Integer.MAX_VALUE ? Integer.MAX_VALUE / 2 : maxOffset, 0, 0);
				postOnAnimation(flingStep);
				return true;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				for (int i = 0; i < getChildCount(); i++) {
					View child = getChildAt(i);
					if (e.getX() >= child.getLeft() && e.getX() < child.getRight()
							&& e.getY() >= child.getTop() && e.getY() < child.getBottom()) {
						int position = firstPosition + i;
						performItemClick(child, position, adapter.getItemId(position));
						return true;
					}
				}
				return false;
			}
		});
	}

	/** The same as setAdapter. */
	public void a(ListAdapter adapter) {
		setAdapter(adapter);
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		recycled.clear();
		offset = 0;
		dataChanged = true;
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	/** Items are not selected here; a tap goes to the OnItemClickListener. */
	@Override
	public void setSelection(int position) {
	}

	void scrollContentBy(int dx) {
		offset += dx;
		requestLayout();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean handled = super.dispatchTouchEvent(ev);
		return gestures.onTouchEvent(ev) || handled;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Without a fixed height the row is as tall as its first item.
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && adapter != null
				&& adapter.getCount() > 0) {
			View first = obtainView(0);
			ViewGroup.LayoutParams lp = first.getLayoutParams();
			first.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					lp != null && lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
							: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			int height = first.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
			if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
				height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
			}
			recycle(0, first);
			setMeasuredDimension(getMeasuredWidth(), height);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (adapter == null) {
			removeAllViewsInLayout();
			return;
		}
		if (dataChanged) {
			// Lay the items out again from the first: their widths may have changed.
			dataChanged = false;
			removeAllViewsInLayout();
			recycled.clear();
			firstPosition = 0;
			firstLeft = 0;
			maxOffset = Integer.MAX_VALUE;
		}
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		if (offset < 0) {
			offset = 0;
			scroller.forceFinished(true);
		}
		int count = adapter.getCount();
		// Fill to the right edge; reaching the last item fixes how far the list can scroll.
		int nextLeft = getChildCount() > 0 ? firstLeft + contentWidth() : firstLeft;
		int position = firstPosition + getChildCount();
		while (nextLeft < offset + width && position < count) {
			View child = addChild(position, -1);
			nextLeft += child.getMeasuredWidth();
			position++;
		}
		if (position >= count) {
			maxOffset = Math.max(0, nextLeft - width);
			if (offset > maxOffset) {
				offset = maxOffset;
				scroller.forceFinished(true);
			}
		}

		// Drop the children that left the screen on either side.
		while (getChildCount() > 0 && firstLeft + getChildAt(0).getMeasuredWidth() <= offset) {
			int gone = getChildAt(0).getMeasuredWidth();
			recycleChild(0);
			firstLeft += gone;
			firstPosition++;
		}
		while (getChildCount() > 0 && firstLeft + contentWidth()
				- getChildAt(getChildCount() - 1).getMeasuredWidth() >= offset + width) {
			recycleChild(getChildCount() - 1);
		}

		// Fill to the left edge.
		while (firstLeft > offset && firstPosition > 0) {
			firstPosition--;
			View child = addChild(firstPosition, 0);
			firstLeft -= child.getMeasuredWidth();
		}

		int childLeft = getPaddingLeft() + firstLeft - offset;
		int childTop = getPaddingTop();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(),
					childTop + child.getMeasuredHeight());
			childLeft += child.getMeasuredWidth();
		}
	}

	private int contentWidth() {
		int sum = 0;
		for (int i = 0; i < getChildCount(); i++) {
			sum += getChildAt(i).getMeasuredWidth();
		}
		return sum;
	}

	private View addChild(int position, int index) {
		View child = obtainView(position);
		ViewGroup.LayoutParams lp = child.getLayoutParams();
		if (lp == null) {
			lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
		}
		addViewInLayout(child, index, lp, true);
		int height = getHeight() - getPaddingTop() - getPaddingBottom();
		int widthSpec = lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		int heightSpec = lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(height, lp.height == ViewGroup.LayoutParams.MATCH_PARENT
						? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
		child.measure(widthSpec, heightSpec);
		return child;
	}

	private View obtainView(int position) {
		int type = adapter.getItemViewType(position);
		View convertView = type >= 0 && type < recycled.size() ? recycled.get(type).poll() : null;
		return adapter.getView(position, convertView, this);
	}

	private void recycleChild(int index) {
		View child = getChildAt(index);
		removeViewInLayout(child);
		recycle(firstPosition + index, child);
	}

	private void recycle(int position, View view) {
		if (position >= adapter.getCount()) {
			return;
		}
		int type = adapter.getItemViewType(position);
		if (type < 0) {
			return;
		}
		while (recycled.size() <= type) {
			recycled.add(new LinkedList<View>());
		}
		recycled.get(type).add(view);
	}
}
