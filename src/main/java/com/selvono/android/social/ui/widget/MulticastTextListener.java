/*
 * Relays each TextSetter call to every registered PullToRefreshLoadingLayout, so a single call
 * updates the title, hint, subtitle or button text on all of them at once.
 */
package com.selvono.android.social.ui.widget;

import java.util.HashSet;

public final class MulticastTextListener implements TextSetter {

	/**
	 * Stored as a set, so a layout added twice is still updated only once. The iteration order is
	 * unspecified.
	 */
	private final HashSet<PullToRefreshLoadingLayout> listeners = new HashSet<PullToRefreshLoadingLayout>();

	MulticastTextListener() {
	}

	public final void addListener(PullToRefreshLoadingLayout listener) {
		// Null is dropped here so that the forwarding loops never meet a null entry.
		if (null != listener) {
			listeners.add(listener);
		}
	}

	@Override
	public final void setTitle(CharSequence title) {
		for (PullToRefreshLoadingLayout layout : listeners) {
			layout.setTitle(title);
		}
	}

	@Override
	public final void setHint(CharSequence hint) {
		for (PullToRefreshLoadingLayout layout : listeners) {
			layout.setHint(hint);
		}
	}

	@Override
	public final void setSubtitle(CharSequence text) {
		for (PullToRefreshLoadingLayout layout : listeners) {
			layout.setSubtitle(text);
		}

	}

	@Override
	public void setButtonText(CharSequence text) {
		for (PullToRefreshLoadingLayout layout : listeners) {
			layout.setButtonText(text);
		}
	}
}
