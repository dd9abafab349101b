package com.iflytek.playback;

import android.content.Context;
import android.widget.Button;

/**
 * Stand-in for the speech SDK's audio player panel (the SDK can't be had): a panel with a retry
 * button, which its player listener enables again when playback ends.
 */
class PlayerPanel extends BasePanel {
	Button retryButton;

	PlayerPanel(Context context) {
		super(context);
		retryButton = new Button(context);
		addView(retryButton);
	}
}
