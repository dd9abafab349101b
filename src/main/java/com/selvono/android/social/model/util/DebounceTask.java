/*
 * Delayed runnable that passes its captured text to the owning watcher's listener, read at run
 * time, skipping a null listener.
 */
package com.selvono.android.social.model.util;

final class DebounceTask implements Runnable {
	final DebouncedTextWatcher owner;
	private CharSequence text;

	public DebounceTask(DebouncedTextWatcher owner, CharSequence text) {
		this.owner = owner;
		this.text = text;
	}

	@Override
	public void run() {
		if (owner.listener != null) {
			owner.listener.onTextReady(text);
		}
	}
}
