package com.selvono.android.social.ui.widget;

import android.view.View;

/**
 * Calls shareToTencentWeibo, then dismisses. The window's listener must be non-null.
 */
final class OptionSixClickListener implements View.OnClickListener {
	OptionSixClickListener(ShareMenuWindow window) {
		this.owner = window;
	}

	final ShareMenuWindow owner;

	public final void onClick(View view) {
		this.owner.listener.shareToTencentWeibo();
		this.owner.dismiss();
	}
}
