package com.selvono.android.social.ui.helper;

public interface LiveScreenListener {
	/**
	 * The new state after the change: the live screen full screen, or (from
	 * FrameLayoutDetectsSoftKeyboard) the soft keyboard shown.
	 */
	void onChanged(boolean isFullScreen);
}
