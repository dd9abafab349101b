/*
 * Click handler that dismisses its ShareMenuWindow without calling the share listener; it is set
 * on the menu's cancel button.
 */
package com.selvono.android.social.ui.widget;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	CancelClickListener(ShareMenuWindow window) {
		this.owner = window;
	}

	final ShareMenuWindow owner;

	public final void onClick(View view) {
		this.owner.dismiss();
	}
}
