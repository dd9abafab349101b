/*
 * Touch listener that searches at the map centre when a finger lifts.
 */
package com.selvono.android.social.ui;

import android.view.MotionEvent;
import android.view.View;

final class AddressModifyTouchListener implements View.OnTouchListener {

	final MapAddressModifyActivity activity;

	AddressModifyTouchListener(MapAddressModifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.searchAtMapCenter();
		}
		// Returning false leaves the event unconsumed, so the touched view's own handling still
		// runs.
		return false;
	}

}
