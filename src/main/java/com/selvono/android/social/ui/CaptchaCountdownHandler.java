/*
 * Handler that renders each countdown tick sent to it. It reads the remaining time from the
 * message bundle under "time" and shows it in gray between two string resources. When the time is
 * "0", it hides the countdown text and shows the resend button.
 */
package com.selvono.android.social.ui;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.selvono.android.social.R;

final class CaptchaCountdownHandler extends Handler {

	final MatchingCaptchaActivity activity;

	CaptchaCountdownHandler(MatchingCaptchaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		String time = msg.getData().getString("time");
		activity.countdownView.setTextColor(Color.GRAY);
		activity.countdownView.setText(activity.getResources()
				.getString(R.string.countdown_text1)
				+ time
				+ activity.getResources().getString(
						R.string.countdown_text2));

		if ("0".equals(time)) {
			activity.countdownView.setVisibility(View.GONE);
			activity.resendButton.setVisibility(View.VISIBLE);
		}

		super.handleMessage(msg);
	}
}
