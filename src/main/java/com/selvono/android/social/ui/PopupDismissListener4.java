/*
 * On a click of its view, this listener dismisses the popup given at construction. The activity
 * field is not read.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

final class PopupDismissListener4 implements OnClickListener {
	PopupDismissListener4(final CzfRealActivity2 activity, final PopupWindow popupWindow) {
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
