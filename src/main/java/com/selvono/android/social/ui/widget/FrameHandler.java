package com.selvono.android.social.ui.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-thread handler of FrameDispatcher: a message with what 1000 runs the Runnable it carries.
 */
final class FrameHandler extends Handler {

	/** The byte only tells this constructor apart; its value is ignored. */
	FrameHandler(byte unused) {
		super(Looper.getMainLooper());
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1000 && msg.obj instanceof Runnable) {
			((Runnable) msg.obj).run();
		}
	}
}
