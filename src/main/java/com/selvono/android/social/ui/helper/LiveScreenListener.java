package com.selvono.android.social.ui.helper;

public interface LiveScreenListener {
	/**
	 * onScreen is the keyboard's new state after the change.
	 */
	void onKeyboardStateChanged(boolean onScreen);
}
