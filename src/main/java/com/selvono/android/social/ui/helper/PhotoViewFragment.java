package com.selvono.android.social.ui.helper;

public interface PhotoViewFragment {
	/**
	 * ShakeDetector calls this once the speed reaches its threshold.
	 */
	void onShake();
}
