/*
 * Touch listener that searches at the map centre when a finger lifts.
 */
package com.selvono.android.social.ui;

import android.view.MotionEvent;
import android.view.View;

final class ChoiceAddress2TouchListener implements View.OnTouchListener {

	final MapChoiceAddressActivity2 activity;

	ChoiceAddress2TouchListener(MapChoiceAddressActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.searchAtMapCenter();
		}
		// false keeps the event unconsumed, so the view's own touch handling still runs.
		return false;
	}

}
