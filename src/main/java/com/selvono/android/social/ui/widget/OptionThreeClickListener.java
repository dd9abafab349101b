package com.selvono.android.social.ui.widget;

import android.view.View;

/**
 * Calls shareToSinaWeibo, then dismisses. The window's listener must be non-null.
 */
final class OptionThreeClickListener implements View.OnClickListener {
	OptionThreeClickListener(ShareMenuWindow window) {
		this.owner = window;
	}

	final ShareMenuWindow owner;

	public final void onClick(View view) {
		this.owner.listener.shareToSinaWeibo();
		this.owner.dismiss();
	}
}
