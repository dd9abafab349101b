/*
 * Adapts PullToRefreshBase to a list or grid. A pull may begin only when the first or last row is
 * in view, and the class adds a load-more hook and an empty view. It sets itself as the
 * refreshable view's scroll listener and records on each scroll whether the end is near. On the
 * next idle state it calls the load-more listener, and then passes every scroll event on to the
 * outside listener set through this class. Adapter, click and empty-view calls go straight to the
 * refreshable view.
 */
package com.selvono.android.social.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

/**
 * Pull-to-refresh around a list or grid. Besides the pull, it tells a load-more listener when the
 * list comes to rest with its last item in view.
 */
public abstract class PullToRefreshAdapterViewBase<T extends AbsListView> extends PullToRefreshBase<T> implements
		AbsListView.OnScrollListener {

	private boolean lastItemVisible;
	private AbsListView.OnScrollListener onScrollListener;
	private RefreshCallback lastItemCallback;
	private ViewActionListener<T> lastItemAction;
	private View emptyView;

	/**
	 * createRefreshableView has already run inside the super constructor, so refreshableView
	 * exists here. An AbsListView keeps a single scroll listener, so an outside one set directly
	 * on it would replace this class. That is why setOnScrollListener below only stores the
	 * outside listener.
	 */
	public PullToRefreshAdapterViewBase(Context context) {
		super(context);
		refreshableView.setOnScrollListener(this);
	}

	public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		refreshableView.setOnScrollListener(this);
	}

	public PullToRefreshAdapterViewBase(Context context, Mode mode) {
		super(context, mode);
		refreshableView.setOnScrollListener(this);
	}

	@Override
	public final Orientation getPullOrientation() {
		return Orientation.VERTICAL;
	}

	@Override
	public final void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount,
			final int totalItemCount) {
		// Tracked only while a load-more listener is set; without one the flag keeps its last
		// value. The end counts as near one row early: with 20 items, first 15 and 4 visible, 15 +
		// 4 = 19 >= 19 is true though position 19 is not shown.
		if (lastItemCallback != null || lastItemAction != null) {
			lastItemVisible = (totalItemCount > 0) && (firstVisibleItem + visibleItemCount >= totalItemCount - 1);
		}
		if (null != onScrollListener) {
			onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	/** The list came to rest: with its last item in view, the load-more listener is told. */
	@Override
	public final void onScrollStateChanged(final AbsListView view, final int state) {
		// Checked only when the list settles, so a fling past the end calls the listener once, on
		// stopping, and not on every scroll frame. Each later settle with the end near calls it
		// again.
		if (state == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastItemVisible) {
			if (lastItemCallback != null) {
				lastItemCallback.onRefresh();
			} else if (lastItemAction != null) {
				lastItemAction.onAction();
			}
		}
		if (null != onScrollListener) {
			onScrollListener.onScrollStateChanged(view, state);
		}
	}

	public void setAdapter(ListAdapter adapter) {
		refreshableView.setAdapter(adapter);
	}

	public final void setListAdapter(ListAdapter adapter) {
		setAdapter(adapter);
	}

	public final void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		refreshableView.setOnItemClickListener(listener);
	}

	public final void setItemClickListener(AdapterView.OnItemClickListener listener) {
		setOnItemClickListener(listener);
	}

	public final void setListListener(AdapterView.OnItemClickListener listener) {
		setOnItemClickListener(listener);
	}

	public final void setListener(AdapterView.OnItemClickListener listener) {
		setOnItemClickListener(listener);
	}

	public final void setOnScrollListener(AbsListView.OnScrollListener listener) {
		onScrollListener = listener;
	}

	/**
	 * The two load-more listener kinds exclude each other: setting one clears the other, so
	 * onScrollStateChanged calls at most one.
	 */
	public final void setOnLastItemVisibleListener(RefreshCallback listener) {
		lastItemCallback = listener;
		lastItemAction = null;
	}

	public final void setOnLoadMoreListener(RefreshCallback listener) {
		setOnLastItemVisibleListener(listener);
	}

	public final void setOnLoadMoreListener(ViewActionListener<T> listener) {
		lastItemAction = listener;
		lastItemCallback = null;
	}

	public final void setOnRetryListener(RefreshCallback listener) {
		setOnLastItemVisibleListener(listener);
	}

	public final void setReloadListener(RefreshCallback listener) {
		setOnLastItemVisibleListener(listener);
	}

	/**
	 * Shows newEmptyView, centred over the list, while the adapter is empty. It is moved out of the
	 * parent it was inflated into.
	 */
	public final void setEmptyView(View newEmptyView) {
		FrameLayout wrapper = getRefreshableViewWrapper();
		if (null != newEmptyView) {
			newEmptyView.setClickable(true);
			ViewParent newEmptyViewParent = newEmptyView.getParent();
			// A view inflated into another layout must leave it first, because a view can have
			// only one parent and addView would fail otherwise.
			if (null != newEmptyViewParent && newEmptyViewParent instanceof ViewGroup) {
				((ViewGroup) newEmptyViewParent).removeView(newEmptyView);
			}
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			ViewGroup.LayoutParams given = newEmptyView.getLayoutParams();
			// Given sizes are kept but centred; without any, the view fills the wrapper.
			if (null != given) {
				lp = new FrameLayout.LayoutParams(given);
				lp.gravity = Gravity.CENTER;
			}
			wrapper.addView(newEmptyView, lp);
		}
		// AdapterView.setEmptyView shows it in place of the list while the adapter is empty. Views
		// implementing EmptyViewAccessor get it through superSetEmptyView instead, and null clears
		// it.
		if (refreshableView instanceof EmptyViewAccessor) {
			((EmptyViewAccessor) refreshableView).superSetEmptyView(newEmptyView);
		} else {
			refreshableView.setEmptyView(newEmptyView);
		}
		// A previous, different empty view leaves the wrapper. Passing the same view again only
		// re-adds it after the removal above.
		if (emptyView != null && emptyView != newEmptyView) {
			wrapper.removeView(emptyView);
		}
		emptyView = newEmptyView;
	}

	@Override
	protected boolean isReadyForPullStart() {
		return isFirstItemVisible();
	}

	@Override
	protected boolean isReadyForPullEnd() {
		return isLastItemVisible();
	}

	private boolean isFirstItemVisible() {
		final Adapter adapter = refreshableView.getAdapter();
		// A missing or empty adapter counts as ready at both ends. Otherwise position 0 or 1 must
		// be first in view and its child's top must not be above the list's top.
		if (null == adapter || adapter.isEmpty()) {
			return true;
		}
		if (refreshableView.getFirstVisiblePosition() <= 1) {
			final View firstVisibleChild = refreshableView.getChildAt(0);
			if (firstVisibleChild != null) {
				return firstVisibleChild.getTop() >= refreshableView.getTop();
			}
		}
		return false;
	}

	private boolean isLastItemVisible() {
		final Adapter adapter = refreshableView.getAdapter();
		if (null == adapter || adapter.isEmpty()) {
			return true;
		}
		final int lastItemPosition = refreshableView.getCount() - 1;
		final int lastVisiblePosition = refreshableView.getLastVisiblePosition();
		// Either the last item or the one before it must be the last visible position. With 30
		// items, last visible 28 passes (28 >= 28), and that child's bottom must not pass the
		// list's bottom.
		if (lastVisiblePosition >= lastItemPosition - 1) {
			final int childIndex = lastVisiblePosition - refreshableView.getFirstVisiblePosition();
			final View lastVisibleChild = refreshableView.getChildAt(childIndex);
			if (lastVisibleChild != null) {
				return lastVisibleChild.getBottom() <= refreshableView.getBottom();
			}
		}
		return false;
	}
}
