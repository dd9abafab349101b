package com.selvono.android.social.ui.helper;

/**
 * Called when an image in a gallery or album pager is tapped; the screen shows or hides its
 * controls.
 */
public interface ChatImageCallback {
	void onToggleControls();
}
