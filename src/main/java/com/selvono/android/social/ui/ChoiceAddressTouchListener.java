/*
 * Touch listener that searches at the map centre when a finger lifts.
 */
package com.selvono.android.social.ui;

import android.view.MotionEvent;
import android.view.View;

final class ChoiceAddressTouchListener implements View.OnTouchListener {

	final MapChoiceAddressActivity activity;

	ChoiceAddressTouchListener(MapChoiceAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.searchAtMapCenter();
		}
		// Returning false leaves the event unconsumed, so the view still handles the touch itself.
		return false;
	}

}
