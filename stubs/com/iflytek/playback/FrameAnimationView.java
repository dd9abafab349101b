package com.iflytek.playback;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

/**
 * Stand-in for the speech SDK's animation view (the SDK can't be had): draws a FrameAnimation
 * and advances it every getDuration() ms while it is shown.
 */
public class FrameAnimationView extends View {
	private final FrameAnimation animation;
	private final Rect bounds = new Rect();
	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			animation.advance();
			invalidate();
			if (isShown())
				postDelayed(this, animation.getDuration());
		}
	};

	public FrameAnimationView(Context context, FrameAnimation animation) {
		super(context);
		this.animation = animation;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		bounds.set(0, 0, getWidth(), getHeight());
		animation.drawFrame(canvas, bounds);
	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		removeCallbacks(tick);
		if (isShown()) {
			animation.reset();
			postDelayed(tick, animation.getDuration());
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(tick);
		super.onDetachedFromWindow();
	}
}
