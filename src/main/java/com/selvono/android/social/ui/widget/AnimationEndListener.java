package com.selvono.android.social.ui.widget;

/**
 * SmoothScrollRunnable uses this to report that a scroll reached its target.
 */
interface AnimationEndListener {

	/**
	 * Called when an animation has finished.
	 */
	public void onFinished();

}
