/*
 * Callback pair through which VideoPlaybackController hands each newly built player view to its
 * host.
 */
package com.selvono.android.social.ui.plugin.video;

import android.view.View;

public interface ControlsListener {
	void onShow(View view);

	void onHide(View view);
}
