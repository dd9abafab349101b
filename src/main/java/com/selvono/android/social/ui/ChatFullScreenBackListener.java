/*
 * Click listener that sends a tap on its view to the activity's onBackPressed, so the view acts
 * like the system Back key.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class ChatFullScreenBackListener implements
		android.view.View.OnClickListener {

	final ChatFullScreenActivity activity;

	ChatFullScreenBackListener(
			ChatFullScreenActivity chatfullscreenactivity1) {
		activity = chatfullscreenactivity1;
	}

	@Override
	public final void onClick(View view) {
		activity.onBackPressed();
	}
}
