/*
 * Dismisses the popup it was built with on any click of its view. The activity reference is kept
 * but never read here.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

final class PopupDismissListener2 implements OnClickListener {

	PopupDismissListener2(final CzfRealActivity2 activity, final PopupWindow popupWindow) {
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
