package com.selvono.android.social.ui.widget;

import android.view.View;

/**
 * Calls shareToWeChatMoments, then dismisses. The window's listener must be non-null.
 */
final class OptionTwoClickListener implements View.OnClickListener {
	OptionTwoClickListener(ShareMenuWindow window) {
		this.owner = window;
	}

	final ShareMenuWindow owner;

	public final void onClick(View view) {
		this.owner.listener.shareToWeChatMoments();
		this.owner.dismiss();
	}
}
