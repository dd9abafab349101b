package com.selvono.android.social.ui.utils;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * 切换动画：the views of a screen turn into place one after another when it opens.
 */
public class SwitchAnimationUtil {

	public enum AnimationType {
		/** Each view turns about its vertical axis, from edge-on to flat. */
		FLIP_HORIZON
	}

	private static final long DURATION = 400;
	private static final long DELAY_STEP = 40;

	private int order;

	/** Starts once the views are laid out. */
	public void startAnimation(final View root, final AnimationType type) {
		root.post(new Runnable() {
			@Override
			public void run() {
				order = 0;
				animateTree(root, type);
			}
		});
	}

	private void animateTree(View view, AnimationType type) {
		if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				animateTree(group.getChildAt(i), type);
			}
			return;
		}
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		view.setRotationY(90f);
		ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotationY", 90f, 0f);
		animator.setDuration(DURATION);
		animator.setStartDelay(DELAY_STEP * order++);
		animator.start();
	}
}
