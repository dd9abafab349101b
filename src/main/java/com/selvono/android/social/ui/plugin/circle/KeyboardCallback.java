package com.selvono.android.social.ui.plugin.circle;

import com.selvono.android.social.ui.base.SoftKeyboardListener;

/**
 * Keyboard state of the topic screen: when the keyboard closes, the comment input is reset.
 */
final class KeyboardCallback implements SoftKeyboardListener {
	final PostDynamicActivity activity;

	KeyboardCallback(PostDynamicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(boolean onScreen) {
		if (!onScreen) {
			activity.inputHelper.reset();
		}
	}
}
