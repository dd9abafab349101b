package com.iflytek.playback;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * Stand-in for the speech SDK's network settings button action (the SDK can't be had): closes
 * the panel and opens the system's network settings.
 */
final class NetSettingClickListener implements View.OnClickListener {
	private final SpeechPanel panel;

	NetSettingClickListener(SpeechPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick(View v) {
		panel.onStop();
		panel.dismiss();
		Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		panel.getContext().startActivity(intent);
	}
}
