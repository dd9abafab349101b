/*
 * Shows the comment bar when the live screen leaves full screen and hides it on entering full
 * screen, unless a delayed task is still pending.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.ui.helper.LiveScreenListener;

final class LiveScreenLandscapeListener implements LiveScreenListener {
	final ActivityScreenLive2 activity;

	LiveScreenLandscapeListener(ActivityScreenLive2 activityScreenLive2) {
		activity = activityScreenLive2;
	}

	@Override
	public void onChanged(boolean isFull) {
		// While the helper has a task pending, the change is ignored and the bar keeps its current
		// visibility.
		if (activity.delayedTaskHelper.isPending()) {
			return;
		}
		if (!isFull) {
			activity.setCommentBarVisible(true);
		} else {
			activity.setCommentBarVisible(false);
		}
	}
}
