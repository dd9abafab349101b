/*
 * Updates the registration screen's countdown label from each message's "time" string, and when
 * the count reaches "0" hides the label and shows the get-code button again.
 */
package com.selvono.android.social.ui;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.selvono.android.social.R;

final class CountdownHandler extends Handler {

	final EsfRegPhoneActivity activity;

	CountdownHandler(EsfRegPhoneActivity activity) {
		super();
		this.activity = activity;
	}


	@Override
	public void handleMessage(Message msg) {
		// Expects the sender to put the remaining count as a string under the key "time" in the
		// message bundle.
		String time = msg.getData().getString("time");
		
		activity.countdownView.setTextColor(Color.GRAY);
		activity.countdownView.setText(activity.getResources().getString(R.string.countdown_before) + time + activity.getResources().getString(R.string.countdown_after));
		
		// Only the exact string "0" ends the countdown; "00" or null leaves the button hidden.
		if ("0".equals(time)) {
			activity.countdownView.setVisibility(View.GONE);
			activity.getCodeButton.setVisibility(View.VISIBLE);
		}
		super.handleMessage(msg);
	}


}
