/*
 * Frames a subclass-built view T between two loading layouts and turns a drag past its start or
 * end into a refresh. onInterceptTouchEvent decides when a drag begins and which end it is for.
 * onTouchEvent and pullEvent then scroll this layout by half the finger's travel, so the hidden
 * header or footer comes into view, and switch between the pull and release states. On release,
 * setState either starts a refresh, scrolling the layout to its full size before the listener is
 * told, or resets and scrolls back to zero. state and currentMode are shared by all these steps,
 * and onRefreshComplete (or finishLoad) ends a refresh.
 */
package com.selvono.android.social.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.selvono.android.social.R;

/**
 * A view T with a loading layout above it (header) and below it (footer). Pulling the view past
 * its start or end, as the mode allows, shows the layout; releasing past the layout's size starts a
 * refresh and tells the refresh listener. onRefreshComplete (finishLoad) hides it again.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/**
	 * The finger's travel is divided by this, so a 300 px drag moves the layout 150 px; it also
	 * halves the view's size to give the longest pull.
	 */
	static final float FRICTION = 2.0f;

	/**
	 * Which ends may be pulled. PULL_DOWN_TO_REFRESH is the older name of PULL_FROM_START.
	 */
	public static enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH, PULL_DOWN_TO_REFRESH;

		boolean permitsPullToRefresh() {
			return this != DISABLED;
		}

		boolean showHeaderLoadingLayout() {
			return this == PULL_FROM_START || this == PULL_DOWN_TO_REFRESH || this == BOTH;
		}

		/**
		 * PULL_DOWN_TO_REFRESH shows only the header, like PULL_FROM_START.
		 */
		boolean showFooterLoadingLayout() {
			return this == PULL_FROM_END || this == BOTH;
		}

		/** ptrMode in a layout: 0 disabled, 1 start, 2 end, 3 both. */
		static Mode mapIntToValue(int value) {
			// Any value but 0, 2 and 3, including 1, gives PULL_FROM_START, so
			// PULL_DOWN_TO_REFRESH never comes from a layout.
			switch (value) {
			case 0:
				return DISABLED;
			case 2:
				return PULL_FROM_END;
			case 3:
				return BOTH;
			default:
				return PULL_FROM_START;
			}
		}
	}

	public static enum State {
		RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING, MANUAL_REFRESHING, OVERSCROLLING
	}

	public static enum Orientation {
		VERTICAL, HORIZONTAL
	}

	private int touchSlop;
	/**
	 * lastMotion* is set at the down and again when a drag begins; initialMotion* is where the
	 * finger went down and is the origin of every pull distance in pullEvent.
	 */
	private float lastMotionX, lastMotionY;
	private float initialMotionX, initialMotionY;
	/**
	 * Set by onInterceptTouchEvent once a move passes the touch slop toward a ready end. From then
	 * on the gesture belongs to this view until up or cancel.
	 */
	private boolean isBeingDragged = false;

	private State state = State.RESET;
	private Mode mode = Mode.PULL_FROM_START;
	/** The end being pulled or refreshed now. */
	private Mode currentMode;

	/**
	 * Built by createRefreshableView inside init, so it is already set when a subclass constructor
	 * body runs.
	 */
	T refreshableView;
	private FrameLayout refreshableViewWrapper;
	/**
	 * When false, a refresh blocks all scrolling of T: moves are intercepted and dropped.
	 */
	private boolean scrollingWhileRefreshingEnabled = false;
	private boolean layoutVisibilityChangesEnabled = true;

	Interpolator scrollAnimationInterpolator;

	private PullToRefreshLoadingLayout headerLayout;
	private PullToRefreshLoadingLayout footerLayout;
	private MulticastTextListener textProxy;

	private ViewActionListener<T> refreshAction;
	private RefreshCallback refreshCallback;
	private ViewLifecycle<T> refreshLifecycle;

	private SmoothScrollRunnable currentSmoothScrollRunnable;

	public PullToRefreshBase(Context context) {
		super(context);
		init(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public PullToRefreshBase(Context context, Mode mode) {
		super(context);
		// Set before init; init gets no attributes on this path, so this mode stays.
		this.mode = mode;
		init(context, null);
	}

	/** Builds the view that is pulled; its id is the one the layouts look up. */
	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** Whether the view shows its start, so a pull from the start may begin. */
	protected abstract boolean isReadyForPullStart();

	/** Whether the view shows its end, so a pull from the end may begin. */
	protected abstract boolean isReadyForPullEnd();

	public abstract Orientation getPullOrientation();

	private void init(Context context, AttributeSet attrs) {
		// Runs from the super constructor, before subclass fields are set, so an override of
		// getPullOrientation must not depend on them. The loading layouts stack along the pull
		// axis.
		setOrientation(getPullOrientation() == Orientation.HORIZONTAL ? LinearLayout.HORIZONTAL
				: LinearLayout.VERTICAL);
		setGravity(Gravity.CENTER);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
		if (a.hasValue(R.styleable.PullToRefresh_ptrMode)) {
			// Read only when present, so otherwise the default PULL_FROM_START or the
			// constructor's mode stays.
			mode = Mode.mapIntToValue(a.getInteger(R.styleable.PullToRefresh_ptrMode, 1));
		}
		refreshableView = createRefreshableView(context, attrs);
		// made with this view's layout attributes, it would take a layout's gone too: only this view is shown and hidden
		refreshableView.setVisibility(View.VISIBLE);
		addRefreshableView(context, refreshableView);

		// Both layouts are built whatever the mode, so setMode can later add either one.
		headerLayout = createLoadingLayout(context, Mode.PULL_FROM_START, a);
		footerLayout = createLoadingLayout(context, Mode.PULL_FROM_END, a);
		if (a.hasValue(R.styleable.PullToRefresh_ptrRefreshableViewBackground)) {
			refreshableView.setBackgroundDrawable(a.getDrawable(R.styleable.PullToRefresh_ptrRefreshableViewBackground));
		}
		scrollingWhileRefreshingEnabled = a.getBoolean(R.styleable.PullToRefresh_ptrScrollingWhileRefreshingEnabled, false);
		handleStyledAttributes(a);
		// The array is recycled here, so handleStyledAttributes must read what it needs at once
		// and keep no reference.
		a.recycle();

		// Label changes through the proxy reach header and footer alike.
		textProxy = new MulticastTextListener();
		textProxy.addListener(headerLayout);
		textProxy.addListener(footerLayout);
		updateUIForMode();
	}

	/** Subclasses read their own attributes here. */
	protected void handleStyledAttributes(TypedArray a) {
	}

	PullToRefreshLoadingLayout createLoadingLayout(Context context, Mode mode, TypedArray attrs) {
		PullToRefreshLoadingLayout layout;
		// ptrAnimationStyle 1 is the flipping arrow; anything else the rotating image.
		if (attrs.getInteger(R.styleable.PullToRefresh_ptrAnimationStyle, 0) == 1) {
			layout = new RotateLoadingLayout2(context, mode, getPullOrientation(), attrs);
		} else {
			layout = new RotateLoadingLayout(context, mode, getPullOrientation(), attrs);
		}
		layout.setVisibility(View.INVISIBLE);
		return layout;
	}

	private void addRefreshableView(Context context, T view) {
		refreshableViewWrapper = new FrameLayout(context);
		refreshableViewWrapper.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// super.addView is needed because this class's addView sends children into T.
		super.addView(refreshableViewWrapper, -1, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
	}

	/** Views a layout puts inside this one go into the refreshable view. */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		if (refreshableView instanceof ViewGroup) {
			((ViewGroup) refreshableView).addView(child, index, params);
		} else {
			throw new UnsupportedOperationException("Refreshable View is not a ViewGroup so can't addView");
		}
	}

	/** Puts the header and footer in place for the mode, each hidden behind a negative padding. */
	protected void updateUIForMode() {
		final LinearLayout.LayoutParams lp = getLoadingLayoutLayoutParams();
		// Each layout is removed before being re-added, so a mode change never adds it twice. The
		// header goes at index 0, before the wrapper, and the footer at the end, after it.
		if (this == headerLayout.getParent()) {
			removeViewInternal(headerLayout);
		}
		if (mode.showHeaderLoadingLayout()) {
			super.addView(headerLayout, 0, lp);
		}
		if (this == footerLayout.getParent()) {
			removeViewInternal(footerLayout);
		}
		if (mode.showFooterLoadingLayout()) {
			super.addView(footerLayout, -1, lp);
		}
		refreshLoadingViewsSize();
		// BOTH is not a single end, so the current end starts as PULL_FROM_START until a drag or
		// refresh picks one.
		currentMode = (mode != Mode.BOTH) ? mode : Mode.PULL_FROM_START;
	}

	private void removeViewInternal(View view) {
		super.removeView(view);
	}

	private LinearLayout.LayoutParams getLoadingLayoutLayoutParams() {
		if (getPullOrientation() == Orientation.HORIZONTAL) {
			return new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		}
		return new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	private int getMaximumPullScroll() {
		if (getPullOrientation() == Orientation.HORIZONTAL) {
			// Example: a vertical view 800 px high allows a pull of round(800 / 2) = 400 px.
			return Math.round(getWidth() / FRICTION);
		}
		return Math.round(getHeight() / FRICTION);
	}

	/** Sizes the loading layouts to the longest pull and hides them behind negative padding. */
	protected final void refreshLoadingViewsSize() {
		// With a 400 px limit, each layout is 480 px tall and the top or bottom padding becomes
		// -480, which places the layout just outside the visible area until this view scrolls.
		// Padding on the pull axis is replaced (0 for an end not shown); cross-axis padding is
		// kept.
		final int maximumPullScroll = (int) (getMaximumPullScroll() * 1.2f);
		int pLeft = getPaddingLeft(), pTop = getPaddingTop(), pRight = getPaddingRight(), pBottom = getPaddingBottom();
		if (getPullOrientation() == Orientation.HORIZONTAL) {
			headerLayout.setWidth(maximumPullScroll);
			footerLayout.setWidth(maximumPullScroll);
			pLeft = mode.showHeaderLoadingLayout() ? -maximumPullScroll : 0;
			pRight = mode.showFooterLoadingLayout() ? -maximumPullScroll : 0;
		} else {
			headerLayout.setHeight(maximumPullScroll);
			footerLayout.setHeight(maximumPullScroll);
			pTop = mode.showHeaderLoadingLayout() ? -maximumPullScroll : 0;
			pBottom = mode.showFooterLoadingLayout() ? -maximumPullScroll : 0;
		}
		setPadding(pLeft, pTop, pRight, pBottom);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The layout sizes depend on this view's size, so they are redone whenever it changes.
		refreshLoadingViewsSize();
		// The wrapper keeps the size of this view, so the refreshable view fills it exactly.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) refreshableViewWrapper.getLayoutParams();
		if (getPullOrientation() == Orientation.HORIZONTAL) {
			if (lp.width != w) {
				lp.width = w;
				refreshableViewWrapper.requestLayout();
			}
		} else if (lp.height != h) {
			lp.height = h;
			refreshableViewWrapper.requestLayout();
		}
		// Posted, so it runs after the current layout pass and not inside onSizeChanged.
		post(new RequestLayoutRunnable(this));
	}

	final FrameLayout getRefreshableViewWrapper() {
		return refreshableViewWrapper;
	}

	public final T getRefreshableView() {
		return refreshableView;
	}

	public final T getListView() {
		return refreshableView;
	}

	public final Mode getMode() {
		return mode;
	}

	public final void setMode(Mode mode) {
		if (mode != this.mode) {
			this.mode = mode;
			// Rebuilds the layouts and padding for the new mode; setting the same mode does
			// nothing.
			updateUIForMode();
		}
	}

	/** Makes the view refresh from its start, the usual pull-down list. */
	public final void setupRefresh() {
		setMode(Mode.PULL_FROM_START);
	}

	public final State getState() {
		return state;
	}

	public final boolean isPullToRefreshEnabled() {
		return mode.permitsPullToRefresh();
	}

	public final boolean isRefreshing() {
		return state == State.REFRESHING || state == State.MANUAL_REFRESHING;
	}

	/**
	 * The three listener kinds exclude each other: each setter clears the other two, so
	 * onPullToRefresh calls at most one.
	 */
	public final void setOnRefreshListener(ViewActionListener<T> listener) {
		refreshAction = listener;
		refreshCallback = null;
		refreshLifecycle = null;
	}

	public final void setOnRefreshListener(RefreshCallback listener) {
		refreshCallback = listener;
		refreshAction = null;
		refreshLifecycle = null;
	}

	/** onStart is told of a pull from the start, onStop of a pull from the end. */
	public final void setOnRefreshListener(ViewLifecycle<T> listener) {
		refreshLifecycle = listener;
		refreshAction = null;
		refreshCallback = null;
	}

	public final void setRefreshListener(ViewActionListener<T> listener) {
		setOnRefreshListener(listener);
	}

	private boolean hasRefreshListener() {
		return refreshAction != null || refreshCallback != null || refreshLifecycle != null;
	}

	/** Tells the refresh listener; runs once the layout has scrolled into view. */
	final void onPullToRefresh() {
		if (refreshAction != null) {
			refreshAction.onAction();
		} else if (refreshCallback != null) {
			refreshCallback.onRefresh();
		} else if (refreshLifecycle != null) {
			if (currentMode == Mode.PULL_FROM_END) {
				refreshLifecycle.onStop();
			} else {
				refreshLifecycle.onStart();
			}
		}
	}

	/** Starts a refresh from code, as a pull would, when the mode allows pulling. */
	public final void setRefreshing() {
		setRefreshing(true);
	}

	public final void setRefreshing(boolean doScroll) {
		// Ignored while a refresh runs or when the mode is DISABLED. Any mode that shows the
		// header refreshes from the start, so BOTH uses the header.
		if (!isRefreshing() && mode.permitsPullToRefresh()) {
			currentMode = mode.showHeaderLoadingLayout() ? Mode.PULL_FROM_START : Mode.PULL_FROM_END;
			setState(State.MANUAL_REFRESHING, doScroll);
		}
	}

	/** The pull-from-start listener is running: the header shows it refreshes. */
	public final void prepareRefresh() {
		showRefreshing(Mode.PULL_FROM_START);
	}

	/** The pull-from-end listener is running: the footer shows it loads. */
	public final void onLoadMoreStart() {
		showRefreshing(Mode.PULL_FROM_END);
	}

	private void showRefreshing(Mode end) {
		if (isRefreshing()) {
			return;
		}
		currentMode = end;
		// The state is set directly, not through setState, so the listener is not called again;
		// the caller is already running it. If the mode does not show the chosen end, the state
		// still becomes REFRESHING with nothing moved, and onRefreshComplete is still needed to
		// leave it.
		state = State.REFRESHING;
		if (end == Mode.PULL_FROM_START && mode.showHeaderLoadingLayout()) {
			headerLayout.refreshing();
			smoothScrollTo(-getHeaderSize());
		} else if (end == Mode.PULL_FROM_END && mode.showFooterLoadingLayout()) {
			footerLayout.refreshing();
			smoothScrollTo(getFooterSize());
		}
	}

	/** Ends a refresh: the loading layout resets and scrolls out of view. */
	public final void onRefreshComplete() {
		// Calls made while not refreshing have no effect.
		if (isRefreshing()) {
			setState(State.RESET);
		}
	}

	public final void finishLoad() {
		onRefreshComplete();
	}

	public final TextSetter getLoadingLayoutProxy() {
		return textProxy;
	}

	public final TextSetter getTextSetter() {
		return textProxy;
	}

	public final TextSetter getLoadingLabels() {
		return textProxy;
	}

	/** The footer's loading layout. */
	public final PullToRefreshLoadingLayout getFooterLayout() {
		return footerLayout;
	}

	public final void setLastUpdatedLabel(CharSequence label) {
		textProxy.setTitle(label);
	}

	public final void setLastUpdateLabel(CharSequence label) {
		setLastUpdatedLabel(label);
	}

	final void setState(State state, final boolean... params) {
		// params is read only for REFRESHING and MANUAL_REFRESHING, where its first value is
		// doScroll and a missing value means false. OVERSCROLLING only records the state.
		this.state = state;
		switch (state) {
		case RESET:
			onReset();
			break;
		case PULL_TO_REFRESH:
			if (currentMode == Mode.PULL_FROM_END) {
				footerLayout.pullToRefresh();
			} else {
				headerLayout.pullToRefresh();
			}
			break;
		case RELEASE_TO_REFRESH:
			if (currentMode == Mode.PULL_FROM_END) {
				footerLayout.releaseToRefresh();
			} else {
				headerLayout.releaseToRefresh();
			}
			break;
		case REFRESHING:
		case MANUAL_REFRESHING:
			onRefreshing(params.length > 0 && params[0]);
			break;
		case OVERSCROLLING:
		default:
			break;
		}
	}

	private void onRefreshing(boolean doScroll) {
		// Every layout the mode shows switches to refreshing, not only the end in use.
		if (mode.showHeaderLoadingLayout()) {
			headerLayout.refreshing();
		}
		if (mode.showFooterLoadingLayout()) {
			footerLayout.refreshing();
		}
		if (doScroll) {
			// The target is the layout's full content size: positive for the footer, negative for
			// the header. The listener is told when the scroll ends, or at once in the else branch
			// with no movement.
			int to = currentMode == Mode.PULL_FROM_END ? getFooterSize() : -getHeaderSize();
			smoothScrollTo(to, new PullRefreshListener(this));
		} else {
			onPullToRefresh();
		}
	}

	private void onReset() {
		// Clearing the drag means a reset during a gesture makes the next move pass the slop check
		// again before pulling.
		isBeingDragged = false;
		layoutVisibilityChangesEnabled = true;
		headerLayout.reset();
		footerLayout.reset();
		smoothScrollTo(0);
	}

	private int getHeaderSize() {
		return headerLayout.getContentSize();
	}

	private int getFooterSize() {
		return footerLayout.getContentSize();
	}

	/** Moves the loading layouts into view by value: negative shows the header, positive the footer. */
	protected final void setHeaderScroll(int value) {
		final int maximumPullScroll = getMaximumPullScroll();
		// Clamped to the longest pull: with a 400 px limit, -500 becomes -400.
		value = Math.min(maximumPullScroll, Math.max(-maximumPullScroll, value));
		// Only the layout on the side being revealed is made visible; at zero both hide again.
		if (layoutVisibilityChangesEnabled) {
			if (value < 0) {
				headerLayout.setVisibility(View.VISIBLE);
			} else if (value > 0) {
				footerLayout.setVisibility(View.VISIBLE);
			} else {
				headerLayout.setVisibility(View.INVISIBLE);
				footerLayout.setVisibility(View.INVISIBLE);
			}
		}
		// Scrolling this view, not T, brings the layout out of the negative padding into view.
		if (getPullOrientation() == Orientation.HORIZONTAL) {
			scrollTo(value, 0);
		} else {
			scrollTo(0, value);
		}
	}

	private void smoothScrollTo(int scrollValue) {
		smoothScrollTo(scrollValue, null);
	}

	private void smoothScrollTo(int newScrollValue, AnimationEndListener listener) {
		// A running animation is stopped first, so two never move the view at once.
		if (currentSmoothScrollRunnable != null) {
			currentSmoothScrollRunnable.stop();
		}
		final int oldScrollValue = getPullOrientation() == Orientation.HORIZONTAL ? getScrollX() : getScrollY();
		// When the view is already at the target there is no animation and the listener is called
		// right away, so a refresh is still reported.
		if (oldScrollValue != newScrollValue) {
			// Created on first use and kept in the package field for later scrolls.
			if (scrollAnimationInterpolator == null) {
				scrollAnimationInterpolator = new DecelerateInterpolator();
			}
			currentSmoothScrollRunnable = new SmoothScrollRunnable(this, oldScrollValue, newScrollValue, listener);
			post(currentSmoothScrollRunnable);
		} else if (listener != null) {
			listener.onFinished();
		}
	}

	private boolean isReadyForPull() {
		switch (mode) {
		case PULL_FROM_START:
		case PULL_DOWN_TO_REFRESH:
			return isReadyForPullStart();
		case PULL_FROM_END:
			return isReadyForPullEnd();
		case BOTH:
			return isReadyForPullEnd() || isReadyForPullStart();
		default:
			return false;
		}
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent event) {
		if (!isPullToRefreshEnabled()) {
			return false;
		}
		final int action = event.getAction();
		// Up or cancel ends any drag and never steals the event, so taps still reach T.
		if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
			isBeingDragged = false;
			return false;
		}
		// Once dragging, every later event of the gesture goes to onTouchEvent.
		if (action != MotionEvent.ACTION_DOWN && isBeingDragged) {
			return true;
		}
		switch (action) {
		case MotionEvent.ACTION_MOVE: {
			// While refreshing with scrolling off, moves are stolen so T cannot scroll.
			if (!scrollingWhileRefreshingEnabled && isRefreshing()) {
				return true;
			}
			if (isReadyForPull()) {
				final float y = event.getY(), x = event.getX();
				final float diff, oppositeDiff, absDiff;
				if (getPullOrientation() == Orientation.HORIZONTAL) {
					diff = x - lastMotionX;
					oppositeDiff = y - lastMotionY;
				} else {
					diff = y - lastMotionY;
					oppositeDiff = x - lastMotionX;
				}
				absDiff = Math.abs(diff);
				// Example with a touch slop of 16: a down at y 100 and a move to y 120 and x 105
				// give diff 20, above 16 and above 5, so a pull from the start begins if the start
				// is ready. A mostly sideways move, or one shorter than the slop, leaves the
				// gesture to T.
				if (absDiff > touchSlop && absDiff > Math.abs(oppositeDiff)) {
					// A positive diff (down or right) pulls the header and a negative one the
					// footer; that end must show its layout and be ready.
					if (mode.showHeaderLoadingLayout() && diff >= 1f && isReadyForPullStart()) {
						lastMotionY = y;
						lastMotionX = x;
						isBeingDragged = true;
						currentMode = Mode.PULL_FROM_START;
					} else if (mode.showFooterLoadingLayout() && diff <= -1f && isReadyForPullEnd()) {
						lastMotionY = y;
						lastMotionX = x;
						isBeingDragged = true;
						currentMode = Mode.PULL_FROM_END;
					}
				}
			}
			break;
		}
		case MotionEvent.ACTION_DOWN: {
			if (isReadyForPull()) {
				lastMotionY = initialMotionY = event.getY();
				lastMotionX = initialMotionX = event.getX();
				isBeingDragged = false;
			}
			break;
		}
		}
		return isBeingDragged;
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		if (!isPullToRefreshEnabled()) {
			return false;
		}
		// With scrolling off during a refresh, every touch is taken and dropped.
		if (!scrollingWhileRefreshingEnabled && isRefreshing()) {
			return true;
		}
		// A down that touches a screen edge is refused.
		if (event.getAction() == MotionEvent.ACTION_DOWN && event.getEdgeFlags() != 0) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			if (isBeingDragged) {
				lastMotionY = event.getY();
				lastMotionX = event.getX();
				pullEvent();
				return true;
			}
			break;
		case MotionEvent.ACTION_DOWN:
			// Accepting the down is what makes the following moves arrive here when T did not take
			// them.
			if (isReadyForPull()) {
				lastMotionY = initialMotionY = event.getY();
				lastMotionX = initialMotionX = event.getX();
				return true;
			}
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			if (isBeingDragged) {
				isBeingDragged = false;
				// Released past the layout's size with a listener set: the view scrolls to full
				// size and refreshes. Without a listener the pull just resets.
				if (state == State.RELEASE_TO_REFRESH && hasRefreshListener()) {
					setState(State.REFRESHING, true);
					return true;
				}
				// A drag during a refresh, possible only with scrolling while refreshing on: the
				// refresh continues and the view scrolls back to zero.
				if (isRefreshing()) {
					smoothScrollTo(0);
					return true;
				}
				setState(State.RESET);
				return true;
			}
			break;
		}
		return false;
	}

	/** Follows the finger with the loading layout and moves between pull and release states. */
	private void pullEvent() {
		final int newScrollValue, itemDimension;
		final float initialMotionValue, lastMotionValue;
		if (getPullOrientation() == Orientation.HORIZONTAL) {
			initialMotionValue = initialMotionX;
			lastMotionValue = lastMotionX;
		} else {
			initialMotionValue = initialMotionY;
			lastMotionValue = lastMotionY;
		}
		if (currentMode == Mode.PULL_FROM_END) {
			// For the footer the sign is reversed: a finger moving from y 400 up to 100 gives 300
			// / 2 = 150, and a move the other way clamps to 0.
			newScrollValue = Math.round(Math.max(initialMotionValue - lastMotionValue, 0) / FRICTION);
			itemDimension = getFooterSize();
		} else {
			// Example from the start: a down at y 100 with the finger now at 400 gives min(100 -
			// 400, 0) = -300, rounded over 2 to -150, so 150 px of header show. Moving back past
			// the start clamps to 0 and never reveals the other end.
			newScrollValue = Math.round(Math.min(initialMotionValue - lastMotionValue, 0) / FRICTION);
			itemDimension = getHeaderSize();
		}
		setHeaderScroll(newScrollValue);
		// During a refresh the layout still follows the finger, but no state changes.
		if (newScrollValue != 0 && !isRefreshing()) {
			// scale is how far the pull has reached the layout's size; max(…, 1) keeps it finite
			// before the layout has a size. With a 120 px header, a pull of 150 gives 1.25, and
			// the state becomes RELEASE_TO_REFRESH.
			float scale = Math.abs(newScrollValue) / (float) Math.max(itemDimension, 1);
			if (currentMode == Mode.PULL_FROM_END) {
				footerLayout.onPull(scale);
			} else {
				headerLayout.onPull(scale);
			}
			// A quick move may pass the layout's size in one step, so either state can follow any.
			if (itemDimension >= Math.abs(newScrollValue)) {
				// States are set only on change, so the layout is not told again on every move.
				if (state != State.PULL_TO_REFRESH) {
					setState(State.PULL_TO_REFRESH);
				}
			} else if (state != State.RELEASE_TO_REFRESH) {
				setState(State.RELEASE_TO_REFRESH);
			}
		}
	}
}
