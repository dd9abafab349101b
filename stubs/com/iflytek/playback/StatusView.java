package com.iflytek.playback;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for the speech SDK's status view (the SDK can't be had): shows either a spinner
 * (waiting) or a message.
 */
public class StatusView extends LinearLayout {
	private final ProgressBar spinner;
	private final TextView message;

	public StatusView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		spinner = new ProgressBar(context);
		message = new TextView(context);
		message.setGravity(Gravity.CENTER);
		message.setTextColor(SkinConfig.getInstance().getColor("fontcolorerror"));
		addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		addView(message, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	public void showWaiting() {
		spinner.setVisibility(VISIBLE);
		message.setVisibility(GONE);
	}

	public void showMessage(String text) {
		spinner.setVisibility(GONE);
		message.setVisibility(VISIBLE);
		message.setText(text);
	}
}
