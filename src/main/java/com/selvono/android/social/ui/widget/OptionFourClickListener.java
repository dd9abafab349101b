package com.selvono.android.social.ui.widget;

import android.view.View;

/**
 * Calls shareToQq, then dismisses. The window's listener must be non-null.
 */
final class OptionFourClickListener implements View.OnClickListener {
	OptionFourClickListener(ShareMenuWindow window) {
		this.owner = window;
	}

	final ShareMenuWindow owner;

	public final void onClick(View view) {
		this.owner.listener.shareToQq();
		this.owner.dismiss();
	}
}
