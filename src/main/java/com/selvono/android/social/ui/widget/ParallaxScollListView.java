package com.selvono.android.social.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvono.android.social.ui.helper.ItemActionListener;

/**
 * A list under a cover image. Pulling the list down past its top stretches the cover (up to twice
 * its height); letting go springs it back, and a pull past half the extra height asks the item
 * action listener to refresh, while the floating image spins. Reaching the end of the list asks it
 * for more, while the footer shows; setNoMoreData hides the footer and stops asking.
 */
public class ParallaxScollListView extends ListView implements AbsListView.OnScrollListener {

	ImageView headerView;
	int headerHeight;
	int maxHeaderHeight;
	boolean keepHeaderExpanded;

	private boolean parallaxEnabled;
	private ImageView floatingView;
	private ItemActionListener actionListener;
	private final ScrollListener scrollHandler = new ParallaxScrollHandler(this);
	private final TouchListener touchHandler = new ParallaxTouchHandler(this);
	private final Animation spinAnimation;

	private LinearLayout footerView;
	private boolean footerAdded;
	private boolean refreshing;
	/** The end of the list was in view at the last scroll; the listener is asked once per arrival. */
	private boolean atEnd;
	private boolean hasMoreData = true;

	public ParallaxScollListView(Context context) {
		this(context, null);
	}

	public ParallaxScollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		spinAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		spinAnimation.setDuration(800);
		spinAnimation.setRepeatCount(Animation.INFINITE);
		spinAnimation.setInterpolator(new LinearInterpolator());
		super.setOnScrollListener(this);
	}

	public void setParallaxEnabled(boolean enabled) {
		parallaxEnabled = enabled;
	}

	public void setItemActionListener(ItemActionListener listener) {
		actionListener = listener;
	}

	/** The cover image that stretches. */
	public void setParallaxImageView(ImageView view) {
		headerView = view;
	}

	public void setHeaderImage(ImageView view) {
		setParallaxImageView(view);
	}

	/** The small image over the cover: it spins while refreshing, and a tap on it goes to the top. */
	public void setFloatingImageView(ImageView view) {
		floatingView = view;
		if (view != null) {
			view.setOnClickListener(new ParallaxClickListener(this));
		}
	}

	public void setParallaxImage(ImageView view) {
		setFloatingImageView(view);
	}

	public void setToTopView(ImageView view) {
		setFloatingImageView(view);
	}

	public void setStickyView(ImageView view) {
		setFloatingImageView(view);
	}

	/** Adds the load-more footer; called once the images are set, before the adapter. */
	public void init() {
		if (footerAdded) {
			return;
		}
		Context context = getContext();
		footerView = new LinearLayout(context);
		footerView.setGravity(Gravity.CENTER);
		int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
		footerView.setPadding(padding, padding, padding, padding);
		footerView.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
		TextView text = new TextView(context);
		text.setText(com.selvono.android.social.R.string.pull_to_refresh_refreshing_label);
		footerView.addView(text);
		addFooterView(footerView, null, false);
		footerAdded = true;
	}

	public void initParallax() {
		init();
	}

	/**
	 * Takes the cover's height at rest once it is laid out; it may stretch to twice that. Screens
	 * call it before each draw of the cover.
	 */
	public void prepareRefresh() {
		if (headerView == null || headerHeight > 0) {
			return;
		}
		int height = headerView.getHeight();
		if (height > 0) {
			headerHeight = height;
			maxHeaderHeight = height * 2;
		}
	}

	public void refreshLayout() {
		prepareRefresh();
	}

	public void updateHeader() {
		prepareRefresh();
	}

	public void startRefreshing() {
		prepareRefresh();
	}

	final void onHeaderClick() {
		setSelection(0);
	}

	/** The refresh ended: the floating image stops. */
	public void onRefreshComplete() {
		refreshing = false;
		if (floatingView != null) {
			floatingView.clearAnimation();
		}
	}

	public void finishRefresh() {
		onRefreshComplete();
	}

	/** The page asked for has come: the end of the list, if still in view, may ask again. */
	public void finishLoadMore() {
		atEnd = false;
	}

	/** No page follows: the footer goes and the end of the list asks no more. */
	public void setNoMoreData() {
		hasMoreData = false;
		if (footerView != null) {
			footerView.setVisibility(View.GONE);
		}
	}

	public void hideLoadMore() {
		setNoMoreData();
	}

	public void setHasMoreData() {
		hasMoreData = true;
		atEnd = false;
		if (footerView != null) {
			footerView.setVisibility(View.VISIBLE);
		}
	}

	public void showLoadMore() {
		setHasMoreData();
	}

	@Override
	protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
			int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
		boolean consumed = parallaxEnabled && headerView != null && headerHeight > 0
				&& scrollHandler.onScroll(deltaY, isTouchEvent);
		return consumed || super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
				maxOverScrollX, maxOverScrollY, isTouchEvent);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (!parallaxEnabled || headerView == null || headerHeight == 0) {
			return;
		}
		// Scrolling the list up while the cover is stretched shrinks the cover first.
		View parent = (View) headerView.getParent();
		if (parent != null && parent.getTop() < getPaddingTop() && headerView.getHeight() > headerHeight) {
			headerView.getLayoutParams().height = Math.max(headerView.getHeight() - (getPaddingTop() - parent.getTop()),
					headerHeight);
			parent.layout(parent.getLeft(), 0, parent.getRight(), parent.getHeight());
			headerView.requestLayout();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (parallaxEnabled && headerView != null && headerHeight > 0) {
			if (ev.getAction() == MotionEvent.ACTION_UP && !refreshing
					&& headerView.getHeight() >= headerHeight + (maxHeaderHeight - headerHeight) / 2) {
				refreshing = true;
				if (floatingView != null) {
					floatingView.startAnimation(spinAnimation);
				}
				if (actionListener != null) {
					actionListener.onRefresh();
				}
			}
			touchHandler.onTouchEvent(ev);
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		boolean end = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
				&& getLastVisiblePosition() > getHeaderViewsCount();
		if (end && !atEnd && hasMoreData && actionListener != null) {
			actionListener.onLoadMore();
		}
		atEnd = end;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
