/*
 * Closes the emoji panel, if it is open, when the input field is touched. Returns false, so the
 * field still handles the touch itself.
 */
package com.selvono.android.social.ui.base;

import android.view.MotionEvent;
import android.view.View;

final class FooterTouchListener implements View.OnTouchListener {
	
	final InputFooter footer;

	FooterTouchListener(InputFooter footer) {
		this.footer = footer;
	}

	@Override public boolean onTouch(View v, MotionEvent event) {
		if (this.footer.panelOpen) {
			this.footer.togglePanel();
		}
		return false;
	}

}
