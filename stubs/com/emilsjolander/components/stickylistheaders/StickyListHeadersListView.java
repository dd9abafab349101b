/*
 * Stands in for the StickyListHeaders library's list: a ListView whose adapter, when it is a
 * StickyListHeadersAdapter, gets a header above the first item of each section, and the header of
 * the section at the top stays pinned there while the list scrolls, pushed up by the next one.
 */
package com.emilsjolander.components.stickylistheaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

public class StickyListHeadersListView extends ListView {

	private SectionAdapter sections;
	/** The pinned header, kept apart from the rows' own headers. */
	private View stickyHeader;

	public StickyListHeadersListView(Context context) {
		super(context);
	}

	public StickyListHeadersListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public StickyListHeadersListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (sections != null) {
			sections.release();
		}
		stickyHeader = null;
		sections = adapter instanceof StickyListHeadersAdapter
				? new SectionAdapter((StickyListHeadersAdapter) adapter) : null;
		super.setAdapter(sections != null ? sections : adapter);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (sections == null || getChildCount() == 0) {
			return;
		}
		// Only a section item at the top gets its header pinned; list headers scroll as they are.
		int first = getFirstVisiblePosition() - getHeaderViewsCount();
		if (first < 0 || first >= sections.getCount()) {
			return;
		}
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		View header = sections.adapter.getHeaderView(first, stickyHeader, this);
		stickyHeader = header;
		measureHeader(header, width);
		int height = header.getMeasuredHeight();

		// The next section's row pushes the pinned header up as it reaches it.
		int top = getPaddingTop();
		for (int i = 1; i < getChildCount(); i++) {
			int position = first + i;
			if (position >= sections.getCount()) {
				break;
			}
			if (sections.startsSection(position)) {
				int nextTop = getChildAt(i).getTop();
				if (nextTop < top + height) {
					top = nextTop - height;
				}
				break;
			}
		}

		canvas.save();
		canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
				getHeight() - getPaddingBottom());
		canvas.translate(getPaddingLeft(), top);
		header.draw(canvas);
		canvas.restore();
	}

	private static void measureHeader(View header, int width) {
		ViewGroup.LayoutParams lp = header.getLayoutParams();
		int heightSpec = lp != null && lp.height > 0
				? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		header.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
		header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
	}

	/**
	 * Hands every call on to the caller's adapter (its section index too, for a letter bar); each
	 * row it gives is the item, with the section's header above it when the item is the first of
	 * its section.
	 */
	private static final class SectionAdapter extends BaseAdapter implements SectionIndexer {
		final StickyListHeadersAdapter adapter;
		private final DataSetObserver observer = new DataSetObserver() {
			@Override
			public void onChanged() {
				notifyDataSetChanged();
			}

			@Override
			public void onInvalidated() {
				notifyDataSetInvalidated();
			}
		};

		SectionAdapter(StickyListHeadersAdapter adapter) {
			this.adapter = adapter;
			adapter.registerDataSetObserver(observer);
		}

		void release() {
			adapter.unregisterDataSetObserver(observer);
		}

		boolean startsSection(int position) {
			return position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1);
		}

		@Override
		public int getCount() {
			return adapter.getCount();
		}

		@Override
		public Object getItem(int position) {
			return adapter.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return adapter.getItemId(position);
		}

		@Override
		public boolean hasStableIds() {
			return adapter.hasStableIds();
		}

		@Override
		public int getItemViewType(int position) {
			return adapter.getItemViewType(position);
		}

		@Override
		public int getViewTypeCount() {
			return adapter.getViewTypeCount();
		}

		@Override
		public boolean areAllItemsEnabled() {
			return adapter.areAllItemsEnabled();
		}

		@Override
		public boolean isEnabled(int position) {
			return adapter.isEnabled(position);
		}

		@Override
		public Object[] getSections() {
			return adapter instanceof SectionIndexer ? ((SectionIndexer) adapter).getSections() : null;
		}

		@Override
		public int getPositionForSection(int section) {
			return adapter instanceof SectionIndexer ? ((SectionIndexer) adapter).getPositionForSection(section) : -1;
		}

		@Override
		public int getSectionForPosition(int position) {
			return adapter instanceof SectionIndexer ? ((SectionIndexer) adapter).getSectionForPosition(position) : -1;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			SectionRow row = convertView instanceof SectionRow ? (SectionRow) convertView
					: new SectionRow(parent.getContext());
			row.setItem(adapter.getView(position, row.item, parent));
			if (startsSection(position)) {
				row.setHeader(adapter.getHeaderView(position, row.header, parent));
			} else {
				row.hideHeader();
			}
			return row;
		}
	}

	/** One row: the item, below its section's header when it starts the section. */
	private static final class SectionRow extends ViewGroup {
		View header;
		View item;

		SectionRow(Context context) {
			super(context);
		}

		void setItem(View view) {
			if (view != item) {
				if (item != null) {
					removeView(item);
				}
				item = view;
			}
			if (view.getParent() != this) {
				addView(view);
			}
		}

		void setHeader(View view) {
			if (view != header) {
				hideHeader();
				header = view;
			}
			if (view.getParent() != this) {
				addView(view, 0);
			}
		}

		/** Takes the header out of the row but keeps it for reuse. */
		void hideHeader() {
			if (header != null && header.getParent() == this) {
				removeView(header);
			}
		}

		private boolean showsHeader() {
			return header != null && header.getParent() == this;
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			int width = MeasureSpec.getSize(widthMeasureSpec);
			int height = 0;
			if (showsHeader()) {
				height += measureRowChild(header, width);
			}
			height += measureRowChild(item, width);
			setMeasuredDimension(width, height);
		}

		@Override
		protected void onLayout(boolean changed, int l, int t, int r, int b) {
			int top = 0;
			if (showsHeader()) {
				top = place(header, top);
			}
			place(item, top);
		}

		/** Adapters may set any kind of layout params on a view they reuse; margins count when given. */
		private static Rect margins(View child) {
			ViewGroup.LayoutParams lp = child.getLayoutParams();
			if (lp instanceof MarginLayoutParams) {
				MarginLayoutParams m = (MarginLayoutParams) lp;
				return new Rect(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
			}
			return new Rect();
		}

		/** Measures the child across the row's width, as tall as it asks; returns its height with margins. */
		private static int measureRowChild(View child, int width) {
			ViewGroup.LayoutParams lp = child.getLayoutParams();
			Rect m = margins(child);
			int widthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					m.left + m.right, lp.width);
			int heightSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					m.top + m.bottom, lp.height);
			child.measure(widthSpec, heightSpec);
			return m.top + child.getMeasuredHeight() + m.bottom;
		}

		private static int place(View child, int top) {
			Rect m = margins(child);
			int childTop = top + m.top;
			child.layout(m.left, childTop, m.left + child.getMeasuredWidth(),
					childTop + child.getMeasuredHeight());
			return childTop + child.getMeasuredHeight() + m.bottom;
		}

		@Override
		protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
			return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}

		@Override
		public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
			return new MarginLayoutParams(getContext(), attrs);
		}
	}
}
