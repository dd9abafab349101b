/*
 * Click listener that switches the video player between playing and paused, doing nothing while
 * activity.player is null.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class VideoPlayClickListener implements View.OnClickListener {
	final VideoPlayActivity activity;

	VideoPlayClickListener(VideoPlayActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View v) {
		if (activity.player != null) {
			activity.player.togglePlay();
		}
	}
}
