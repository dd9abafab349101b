/*
 * Handles message 100, which NearPersonGreetingsDelayThread posts after its delay. It dismisses
 * the loading dialog, finishes the activity and applies a push-right switch animation; other
 * message codes pass through untouched.
 */
package com.selvono.android.social.ui;

import android.os.Handler;
import android.os.Message;

import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

final class NearPersonGreetingsHandler extends Handler {
	final NearPersonGreetingsActivity activity;

	NearPersonGreetingsHandler(final NearPersonGreetingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {
		case 100:
			activity.loadingDialog.dismiss();
			this.activity.finish();
			UIHelper.animSwitchActivity(this.activity, AnimDisplayMode.PUSH_RIGHT);
			break;

		default:
			break;
		}
		super.handleMessage(msg);
	}
}
