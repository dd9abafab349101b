/*
 * Closes the given popup when the view this listener is attached to is clicked. The stored
 * activity is not used by onClick.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

final class PopupDismissListener implements OnClickListener {
	PopupDismissListener(final CzfRealActivity2 activity, final PopupWindow popupWindow) {
		this.activity = activity;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View v) {
		popupWindow.dismiss();
	}

	final CzfRealActivity2 activity;
	private final PopupWindow popupWindow;
}
