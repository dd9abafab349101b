/*
 * Builds the panel a pull-to-refresh view shows at its start or end. It inflates a horizontal or
 * vertical layout, sets its gravity toward the refreshable view, loads the pull, release and
 * refreshing labels for that side, and sets the image. The owner moves it through pullToRefresh,
 * releaseToRefresh, refreshing and reset: each sets the label and the two state flags, then calls
 * the hook a subclass implements. The TextSetter setters replace stored labels and redraw the
 * label only when the current state shows it.
 */
package com.selvono.android.social.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvono.android.social.R;

/**
 * The header or footer of a pull-to-refresh view: an image, a progress view, a label that follows
 * the pull (pull / release / refreshing) and a second line (the last update). Subclasses animate
 * the image for each state.
 */
@SuppressLint("ViewConstructor")
public abstract class PullToRefreshLoadingLayout extends FrameLayout implements TextSetter {

	static final Interpolator animationInterpolator = new LinearInterpolator();

	private final View innerLayout;
	protected final ImageView headerImage;
	protected final View headerProgress;
	private final TextView headerText;
	private final TextView subHeaderText;

	protected final PullToRefreshBase.Mode mode;
	protected final PullToRefreshBase.Orientation scrollDirection;

	private CharSequence pullLabel;
	private CharSequence refreshingLabel;
	private CharSequence releaseLabel;
	/**
	 * At most one of these is true; both false is the pull state. The label setters read them to
	 * decide whether to redraw.
	 */
	private boolean showingRefresh;
	private boolean showingRelease;

	public PullToRefreshLoadingLayout(Context context, PullToRefreshBase.Mode mode,
			PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
		super(context);
		this.mode = mode;
		this.scrollDirection = scrollDirection;
		int layoutId = scrollDirection == PullToRefreshBase.Orientation.HORIZONTAL
				? R.layout.pull_to_refresh_header_horizontal : R.layout.pull_to_refresh_header_vertical;
		// Inflated against this parent only to get its layout params (attachToRoot false); those
		// params are copied and given a gravity before the view is added.
		innerLayout = LayoutInflater.from(context).inflate(layoutId, this, false);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(innerLayout.getLayoutParams());
		// The content sits at the edge next to the refreshable view.
		if (scrollDirection == PullToRefreshBase.Orientation.HORIZONTAL) {
			// Example: for a vertical PULL_FROM_START panel above the list, BOTTOM keeps the
			// content next to the list's top edge; PULL_FROM_END gets TOP instead.
			lp.gravity = mode == PullToRefreshBase.Mode.PULL_FROM_END ? Gravity.LEFT : Gravity.RIGHT;
		} else {
			lp.gravity = mode == PullToRefreshBase.Mode.PULL_FROM_END ? Gravity.TOP : Gravity.BOTTOM;
		}
		addView(innerLayout, lp);
		headerText = (TextView) innerLayout.findViewById(R.id.pull_to_refresh_text);
		headerProgress = innerLayout.findViewById(R.id.pull_to_refresh_progress);
		subHeaderText = (TextView) innerLayout.findViewById(R.id.pull_to_refresh_sub_text);
		headerImage = (ImageView) innerLayout.findViewById(R.id.pull_to_refresh_image);

		// PULL_FROM_END gets the from-bottom strings; every other mode gets the start strings.
		if (mode == PullToRefreshBase.Mode.PULL_FROM_END) {
			pullLabel = context.getString(R.string.pull_to_refresh_from_bottom_pull_label);
			refreshingLabel = context.getString(R.string.pull_to_refresh_from_bottom_refreshing_label);
			releaseLabel = context.getString(R.string.pull_to_refresh_from_bottom_release_label);
		} else {
			pullLabel = context.getString(R.string.pull_to_refresh_pull_label);
			refreshingLabel = context.getString(R.string.pull_to_refresh_refreshing_label);
			releaseLabel = context.getString(R.string.pull_to_refresh_release_label);
		}
		if (attrs.hasValue(R.styleable.PullToRefresh_ptrHeaderBackground)) {
			Drawable background = attrs.getDrawable(R.styleable.PullToRefresh_ptrHeaderBackground);
			if (null != background) {
				setBackgroundDrawable(background);
			}
		}
		Drawable imageDrawable = null;
		if (attrs.hasValue(R.styleable.PullToRefresh_ptrDrawable)) {
			imageDrawable = attrs.getDrawable(R.styleable.PullToRefresh_ptrDrawable);
		}
		// Falls back to the default rotate drawable when the attribute is absent or resolves to
		// null.
		if (null == imageDrawable) {
			imageDrawable = context.getResources().getDrawable(R.drawable.default_ptr_rotate);
		}
		setLoadingDrawable(imageDrawable);
		// Starts in the pull state with the pull label and the image visible.
		reset();
	}

	public final void setLoadingDrawable(Drawable imageDrawable) {
		headerImage.setImageDrawable(imageDrawable);
		onLoadingDrawableSet(imageDrawable);
	}

	public final void setHeight(int height) {
		ViewGroup.LayoutParams lp = getLayoutParams();
		// Without layout params (not yet added to a parent) the call does nothing.
		if (lp != null) {
			lp.height = height;
			requestLayout();
		}
	}

	public final void setWidth(int width) {
		ViewGroup.LayoutParams lp = getLayoutParams();
		if (lp != null) {
			lp.width = width;
			requestLayout();
		}
	}

	/** How far the view must be pulled to show the whole content. */
	public final int getContentSize() {
		// Measured size of the inner layout, so it reads 0 before the first layout pass.
		if (scrollDirection == PullToRefreshBase.Orientation.HORIZONTAL) {
			return innerLayout.getWidth();
		}
		return innerLayout.getHeight();
	}

	public final void pullToRefresh() {
		showingRefresh = false;
		showingRelease = false;
		headerText.setText(pullLabel);
		pullToRefreshImpl();
	}

	public final void releaseToRefresh() {
		showingRefresh = false;
		showingRelease = true;
		headerText.setText(releaseLabel);
		releaseToRefreshImpl();
	}

	public final void refreshing() {
		showingRefresh = true;
		showingRelease = false;
		headerText.setText(refreshingLabel);
		refreshingImpl();
	}

	public final void reset() {
		showingRefresh = false;
		showingRelease = false;
		headerText.setText(pullLabel);
		headerImage.setVisibility(View.VISIBLE);
		resetImpl();
	}

	@Override
	public final void setSubtitle(CharSequence label) {
		// setSubtitle replaces the pull label; it shows at once only in the pull state, otherwise
		// on the next pullToRefresh or reset.
		pullLabel = label;
		if (!showingRefresh && !showingRelease) {
			headerText.setText(label);
		}
	}

	@Override
	public final void setHint(CharSequence label) {
		// Replaces the refreshing label; it shows at once only while refreshing.
		refreshingLabel = label;
		if (showingRefresh) {
			headerText.setText(label);
		}
	}

	@Override
	public final void setButtonText(CharSequence label) {
		// Only stored; the new label shows on the next releaseToRefresh.
		releaseLabel = label;
	}

	/** The second line, the time of the last update; empty hides it. */
	@Override
	public final void setTitle(CharSequence label) {
		// TextUtils.isEmpty is also true for null, so null hides the line too.
		if (TextUtils.isEmpty(label)) {
			subHeaderText.setVisibility(View.GONE);
		} else {
			subHeaderText.setText(label);
			subHeaderText.setVisibility(View.VISIBLE);
		}
	}


	protected abstract void onLoadingDrawableSet(Drawable imageDrawable);

	protected abstract void onPull(float scaleOfLayout);

	protected abstract void pullToRefreshImpl();

	protected abstract void refreshingImpl();

	protected abstract void releaseToRefreshImpl();

	protected abstract void resetImpl();
}
