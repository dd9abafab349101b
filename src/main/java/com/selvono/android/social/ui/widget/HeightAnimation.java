/*
 * Animates a view's layout height from its current height to startHeight, which
 * ParallaxTouchHandler uses to shrink the parallax header. Each frame writes the height into the
 * layout params and requests a layout.
 */
package com.selvono.android.social.ui.widget;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class HeightAnimation extends Animation {

	final ParallaxScollListView parent;
	int startHeight, viewHeight, heightDelta;

	View view;

	protected HeightAnimation(final ParallaxScollListView parent, View target, int startHeight) {
		this.parent = parent;
		this.view = target;
		this.startHeight = startHeight;
		this.viewHeight = target.getHeight();
		this.heightDelta = this.startHeight - this.viewHeight;
		float percentage = (parent.maxHeaderHeight - startHeight);
		// The duration scales with the distance travelled over the range from startHeight to
		// maxHeaderHeight. Example: max 600, start 200, view 400 gives delta -200 and range 400,
		// so |350 * -0.5| = 175 ms.
		setDuration((int)Math.abs(350f * (heightDelta/percentage)));
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		// At time 0 this equals the view's height, and at time 1 it equals startHeight. Example:
		// 200 - (-200 * 0.5) = 300 halfway through.
		int newHeight = (int) (startHeight - heightDelta * (1 - interpolatedTime));
		view.getLayoutParams().height = newHeight;
		view.requestLayout();
	}

	@Override
	public void initialize(int width, int height, int parentWidth,
			int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
	}

}
