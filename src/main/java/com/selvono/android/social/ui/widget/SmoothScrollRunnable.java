/*
 * Animates the header scroll of a PullToRefreshBase from one offset to another over a fixed 200
 * ms. The first run only records the start time; each later run sets an interpolated offset. It
 * reposts itself each frame until it reaches the target or stop is called, and on reaching the
 * target it calls the listener if one is set.
 */
package com.selvono.android.social.ui.widget;

import android.os.Build;
import android.view.animation.Interpolator;

final class SmoothScrollRunnable implements Runnable {
	final PullToRefreshBase pullBase;
	private final Interpolator interpolator;
    private final int to;
    private final int from;
    private final long duration;
    private AnimationEndListener listener;
    private boolean running = true;
    /**
     * -1 marks that the first run has not happened yet.
     */
    private long startTime = -1;
    private int lastValue = -1;

    public SmoothScrollRunnable(PullToRefreshBase pullToRefreshBase, int fromY, int toY, AnimationEndListener listener) {
    	this.pullBase = pullToRefreshBase;
        this.interpolator = pullToRefreshBase.scrollAnimationInterpolator;
        this.from = fromY;
        this.to = toY;
        this.duration = 200L;
        this.listener = listener;
    }

    public void run() {
        /**
         * Only set startTime if this is the first time we're starting,
         * else actually calculate the Y delta
         */
        if (startTime == -1) {
            startTime = System.currentTimeMillis();
        } else {
            // Elapsed time is scaled to 0..1000. For example, 100 ms of 200 gives 500, and the
            // clamp keeps late frames at 1000 so the final value lands exactly on the target.
            long normalizedTime =  (1000 * (System.currentTimeMillis() - startTime)) / duration;
            normalizedTime = Math.max(Math.min(normalizedTime, 1000), 0);

            final float deltaY = (float)(from - to);
            // Example: from 0 to -120 with an interpolation of 0.5 gives deltaY 120, y 60 and
            // lastValue -60.
            final int y = Math.round(deltaY * interpolator.getInterpolation(normalizedTime / 1000f));
            this.lastValue = from - y;
            this.pullBase.setHeaderScroll(lastValue);
        }

        // If we're not at the target Y, keep going...
        if (running && to != lastValue) {
    		// API 16 and later post for the next animation frame; older versions post after 16 ms,
    		// because 1000/60 uses integer division.
    		if (Build.VERSION.SDK_INT >= 16) {
				this.pullBase.postOnAnimation(this);
			} else {
				this.pullBase.postDelayed(this, 1000 / 60);
			}
        } else if (this.listener != null) {
            this.listener.onFinished();
        }
    }

    /**
     * Clears running and removes any pending post, so no later frame runs and that path no longer
     * reaches the listener.
     */
    public void stop() {
        this.running = false;
        this.pullBase.removeCallbacks(this);
    }
}
