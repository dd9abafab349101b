/*
 * TextWatcher that waits for edits to pause for 500 ms, then hands the latest text to a
 * TextListener.
 */
package com.selvono.android.social.model.util;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

public class DebouncedTextWatcher implements TextWatcher {
	DebounceTask pending;

	private long delayMillis;

	private Handler handler;
	TextListener listener;

	private long lastNotify = 0;

	static final String TAG = DebouncedTextWatcher.class.getSimpleName();

	public DebouncedTextWatcher(TextListener notifier) {
		this.listener = notifier;
		this.delayMillis = 500;
		// new Handler() binds to the constructing thread's Looper, so the watcher must be created
		// on a thread that has one, such as the UI thread.
		handler = new Handler();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		synchronized (this) {
			// restart the delay so only the latest text is delivered
			handler.removeCallbacks(pending);
			pending = new DebounceTask(this, s);
			handler.postDelayed(pending, delayMillis);
		}
	}

}
