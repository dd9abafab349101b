/*
 * Controls listener for VideoPlayActivity. When shown, the given view is brought to the front of
 * rootLayout and the activity's own control and progress views are hidden; when hidden, the view
 * is added to rootLayout.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.plugin.video.ControlsListener;

final class VideoPlayerViewListener implements ControlsListener {
	final VideoPlayActivity activity;

	VideoPlayerViewListener(VideoPlayActivity act) {
		activity = act;
	}

	@Override
	public final void onShow(View v) {
		activity.rootLayout.bringChildToFront(v);

		activity.controlView.setVisibility(View.GONE);
		activity.progressView.setVisibility(View.GONE);
	}

	@Override
	public final void onHide(View v) {
		// The view is added as a square whose side is the screen width, centred in the layout; on
		// a screen 1080 pixels wide that is 1080 by 1080.
		int size = UiUtils.getScreenWidth(activity);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		activity.rootLayout.addView(v, params);
	}

}
