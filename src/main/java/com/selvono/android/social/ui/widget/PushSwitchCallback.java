package com.selvono.android.social.ui.widget;

/**
 * Told by a ToggleView when the user switches it, with the new state.
 */
public interface PushSwitchCallback {
	void onSwitchChanged(boolean isChecked);
}
