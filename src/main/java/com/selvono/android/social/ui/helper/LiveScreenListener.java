package com.selvono.android.social.ui.helper;

public interface LiveScreenListener {
	/**
	 * isFullScreen is the new state after the change.
	 */
	void onChanged(boolean isFullScreen);
}
