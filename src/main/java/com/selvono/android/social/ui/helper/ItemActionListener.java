package com.selvono.android.social.ui.helper;

/**
 * Paired callbacks: one confirms an item action, the other cancels it.
 */
public interface ItemActionListener {
	void onAction();

	void onCancel();
}
