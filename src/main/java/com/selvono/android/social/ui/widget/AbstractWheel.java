package com.selvono.android.social.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selvono.android.social.ui.adapter.AdapterItemSource;
import com.selvono.android.social.ui.helper.OnIndexSelectedListener;
import com.selvono.android.social.ui.helper.PageScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: the adapter's item views in a column, the current one in the middle
 * between two lines. Dragging or flinging turns it item by item (round and round when cyclic);
 * each change of the current item tells the changing listeners, the item it settles on tells the
 * selected listener, and a tap on an item tells the clicking listeners its position.
 */
public class AbstractWheel extends View {

	private static final int VISIBLE_ITEMS = 5;

	int scrollingOffset;
	boolean isScrollingPerformed;
	final WheelScroller scroller;

	private AdapterItemSource viewAdapter;
	private int currentItem;
	private boolean cyclic;
	private int itemHeight;
	private float lastTouchY;
	private final LinearLayout itemsLayout;
	private final Paint linePaint = new Paint();

	private OnIndexSelectedListener selectedListener;
	private final List<OnIndexSelectedListener> changingListeners = new ArrayList<OnIndexSelectedListener>();
	private final List<PageScrollListener> clickingListeners = new ArrayList<PageScrollListener>();

	private final DataSetObserver dataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			post(new WheelUpdateRunnable(AbstractWheel.this));
		}

		@Override
		public void onInvalidated() {
			post(new WheelUpdateRunnable(AbstractWheel.this));
		}
	};

	public AbstractWheel(Context context) {
		this(context, null);
	}

	public AbstractWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new WheelScroller(context, new WheelScrollListener(this));
		itemsLayout = new LinearLayout(context);
		itemsLayout.setOrientation(LinearLayout.VERTICAL);
		linePaint.setColor(Color.GRAY);
		linePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
	}

	public void setViewAdapter(AdapterItemSource adapter) {
		if (viewAdapter != null) {
			viewAdapter.unregisterObserver(dataObserver);
		}
		viewAdapter = adapter;
		if (adapter != null) {
			adapter.registerObserver(dataObserver);
		}
		refreshLayout(true);
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		refreshLayout(false);
	}

	public void setOnIndexSelectedListener(OnIndexSelectedListener listener) {
		selectedListener = listener;
	}

	public void addChangingListener(OnIndexSelectedListener listener) {
		changingListeners.add(listener);
	}

	public void addClickingListener(PageScrollListener listener) {
		clickingListeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	private int getItemsCount() {
		return viewAdapter == null ? 0 : viewAdapter.getCount();
	}

	/** Makes index the current item (wrapped when cyclic, else held to the items) and tells the listeners. */
	public void setCurrentItem(int index) {
		int count = getItemsCount();
		if (count == 0) {
			return;
		}
		if (cyclic) {
			index = ((index % count) + count) % count;
		} else {
			index = Math.max(0, Math.min(count - 1, index));
		}
		if (index != currentItem) {
			currentItem = index;
			for (OnIndexSelectedListener listener : changingListeners) {
				listener.onIndexSelected(index);
			}
			if (!isScrollingPerformed && selectedListener != null) {
				selectedListener.onIndexSelected(index);
			}
			invalidate();
		}
	}

	public void selectIndex(int index) {
		setCurrentItem(index);
	}

	/** Builds the item views again; clearCaches drops the views kept from the last build. */
	public void refreshLayout(boolean clearCaches) {
		if (clearCaches) {
			itemsLayout.removeAllViews();
		}
		int count = getItemsCount();
		if (count > 0 && currentItem >= count) {
			currentItem = count - 1;
		}
		requestLayout();
		invalidate();
	}

	/** The scroll offset may not pass this, in either direction. */
	int getScrollLimit() {
		return Math.max(itemHeight, getHeight() / 2);
	}

	void notifyScrollingStarted() {
	}

	/** The wheel has settled: the selected listener hears the item it shows. */
	void notifyScrollingFinished() {
		if (selectedListener != null && getItemsCount() > 0) {
			selectedListener.onIndexSelected(currentItem);
		}
	}

	/** Called when a scroll starts; the wheel keeps no state shared between wheels. */
	static void onScrollStarted() {
	}

	void onScrollTouched() {
		invalidate();
	}

	/** A tap with no scroll: the clicking listeners hear the position tapped. */
	void onScrollTouchedUp() {
		if (itemHeight == 0 || getItemsCount() == 0) {
			return;
		}
		int steps = Math.round((lastTouchY - getHeight() / 2f) / itemHeight);
		int count = getItemsCount();
		int position = cyclic ? (((currentItem + steps) % count) + count) % count : currentItem + steps;
		if (!cyclic && (position < 0 || position >= getItemsCount())) {
			return;
		}
		for (PageScrollListener listener : clickingListeners) {
			listener.onPageScrolled(position);
		}
	}

	void onScrollFinished() {
		invalidate();
	}

	/** Moves the wheel by delta pixels; each whole item passed makes the next one current. */
	void doScroll(int delta) {
		scrollingOffset += delta;
		if (itemHeight == 0) {
			return;
		}
		int count = getItemsCount();
		int steps = scrollingOffset / itemHeight;
		int pos = currentItem - steps;
		if (cyclic && count > 0) {
			pos = ((pos % count) + count) % count;
		} else if (pos < 0) {
			steps = currentItem;
			pos = 0;
		} else if (pos >= count) {
			steps = currentItem - count + 1;
			pos = count - 1;
		}
		int offset = scrollingOffset;
		if (pos != currentItem) {
			setCurrentItem(pos);
		}
		scrollingOffset = offset - steps * itemHeight;
		invalidate();
	}

	private View itemView(int index, int slot) {
		int count = getItemsCount();
		View convert = slot < itemsLayout.getChildCount() ? itemsLayout.getChildAt(slot) : null;
		if (cyclic && count > 0) {
			index = ((index % count) + count) % count;
		}
		if (index < 0 || index >= count) {
			View empty = viewAdapter.getHeaderView(null, itemsLayout);
			return empty != null ? empty : new View(getContext());
		}
		View view = viewAdapter.getView(index, convert, itemsLayout);
		return view != null ? view : new View(getContext());
	}

	/** Lays out the items around the current one, from one above the window to one below it. */
	private void buildItems(int width) {
		int half = VISIBLE_ITEMS / 2 + 1;
		List<View> views = new ArrayList<View>();
		for (int i = -half; i <= half; i++) {
			views.add(itemView(currentItem + i, i + half));
		}
		itemsLayout.removeAllViews();
		for (View view : views) {
			if (view.getParent() instanceof ViewGroup) {
				((ViewGroup) view.getParent()).removeView(view);
			}
			itemsLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		itemsLayout.layout(0, 0, itemsLayout.getMeasuredWidth(), itemsLayout.getMeasuredHeight());
		itemHeight = itemsLayout.getChildCount() > 0 ? itemsLayout.getChildAt(half).getMeasuredHeight() : 0;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		if (viewAdapter != null && width > 0) {
			buildItems(width);
		}
		int height = resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (viewAdapter == null || getItemsCount() == 0) {
			return;
		}
		buildItems(getWidth());
		if (itemHeight == 0) {
			return;
		}
		int half = VISIBLE_ITEMS / 2 + 1;
		float top = (getHeight() - itemHeight) / 2f - half * itemHeight + scrollingOffset;
		canvas.save();
		canvas.translate(0, top);
		itemsLayout.draw(canvas);
		canvas.restore();
		float centerTop = (getHeight() - itemHeight) / 2f;
		canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
		canvas.drawLine(0, centerTop + itemHeight, getWidth(), centerTop + itemHeight, linePaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || getItemsCount() == 0) {
			return true;
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
			lastTouchY = event.getY();
		}
		if (event.getAction() == MotionEvent.ACTION_MOVE && getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		return scroller.onTouchEvent(event);
	}
}
