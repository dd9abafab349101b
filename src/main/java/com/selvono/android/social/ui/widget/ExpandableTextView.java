package com.selvono.android.social.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A text shown in its first lines; toggle grows it to its full height and shrinks it back, each
 * with a height animation. The complete listener hears when it has opened, the dismiss listener
 * when it has closed.
 */
public class ExpandableTextView extends TextView {

	int maxCollapsedLines = 4;
	int animationDuration = 300;
	boolean expanded;
	boolean animating;
	int collapsedHeight;
	int expandedHeight;

	private OnCompleteListener completeListener;
	private OnDismissListener dismissListener;

	public ExpandableTextView(Context context) {
		super(context);
		setMaxLines(maxCollapsedLines);
	}

	public ExpandableTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setMaxLines(maxCollapsedLines);
	}

	public ExpandableTextView setOnCompleteListener(OnCompleteListener listener) {
		completeListener = listener;
		return this;
	}

	public ExpandableTextView setOnDismissListener(OnDismissListener listener) {
		dismissListener = listener;
		return this;
	}

	/** Opens a closed text or closes an open one; ignored while an animation runs. */
	public void toggle() {
		if (animating) {
			return;
		}
		if (!expanded) {
			collapsedHeight = getHeight();
			setMaxLines(Integer.MAX_VALUE);
			measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			expandedHeight = getMeasuredHeight();
			expanded = true;
		} else {
			expandedHeight = getHeight();
			expanded = false;
		}
		startAnimation(new ExpandAnimation(this));
	}

	final void applyHeight(int height) {
		ViewGroup.LayoutParams lp = getLayoutParams();
		if (lp != null) {
			lp.height = height;
			requestLayout();
		}
	}

	final void notifyExpanded() {
		if (completeListener != null) {
			completeListener.onComplete();
		}
	}

	final void notifyCollapsed() {
		if (dismissListener != null) {
			dismissListener.onDismiss();
		}
	}
}
