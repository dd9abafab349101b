/*
 * Dismisses the ShareMenuWindow when a touch is released above the menu's top panel; for example,
 * with the top at 400, a release at y 250 dismisses it. Every touch on the root view is consumed.
 */
package com.selvono.android.social.ui.widget;

import android.view.MotionEvent;
import android.view.View;

import com.selvono.android.social.R;

final class OutsideTouchListener implements View.OnTouchListener {
	OutsideTouchListener(ShareMenuWindow window) {
		this.owner = window;
	}

	final ShareMenuWindow owner;

	public final boolean onTouch(View view, MotionEvent event) {
		int top = this.owner.rootView.findViewById(R.id.network_share_menu_top).getTop();
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP && y < top) {
			this.owner.dismiss();
		}
		return true;
	}
}
