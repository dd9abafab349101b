/*
 * Closes its popup on click and does nothing else. The stored activity plays no part in onClick.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

final class PopupDismissListener3 implements OnClickListener {
	PopupDismissListener3(final CzfRealActivity2 activity, final PopupWindow popupWindow) {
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
