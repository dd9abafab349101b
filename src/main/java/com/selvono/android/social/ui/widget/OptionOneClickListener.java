package com.selvono.android.social.ui.widget;

import android.view.View;

/**
 * Calls shareToWeChat, then dismisses. The window's listener must be non-null.
 */
final class OptionOneClickListener implements View.OnClickListener {
	OptionOneClickListener(ShareMenuWindow window) {
		this.owner = window;
	}

	final ShareMenuWindow owner;

	public final void onClick(View view) {
		this.owner.listener.shareToWeChat();
		this.owner.dismiss();
	}
}
