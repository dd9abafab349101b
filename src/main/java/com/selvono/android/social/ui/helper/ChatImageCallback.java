package com.selvono.android.social.ui.helper;

/**
 * Signals that a chat image is ready; it carries no data.
 */
public interface ChatImageCallback {
	void onReady();
}
