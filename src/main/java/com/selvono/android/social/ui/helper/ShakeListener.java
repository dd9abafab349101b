/*
 * Receives one call for each reading that ShakeDetector judges a shake.
 */
package com.selvono.android.social.ui.helper;

public interface ShakeListener {
	void onShakeDetected();
}
