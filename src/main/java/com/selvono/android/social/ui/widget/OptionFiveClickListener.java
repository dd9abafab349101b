package com.selvono.android.social.ui.widget;

import android.view.View;

/**
 * Calls shareToQzone, then dismisses. The window's listener must be non-null.
 */
final class OptionFiveClickListener implements View.OnClickListener {
	OptionFiveClickListener(ShareMenuWindow window) {
		this.owner = window;
	}

	final ShareMenuWindow owner;

	public final void onClick(View view) {
		this.owner.listener.shareToQzone();
		this.owner.dismiss();
	}
}
