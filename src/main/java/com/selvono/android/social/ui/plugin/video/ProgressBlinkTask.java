/*
 * Makes the cursor of a ProgressView blink. It toggles the cursor paint between solid red and
 * fully transparent, redraws only the 8-pixel-wide strip at the cursor, and posts the view's
 * ticker again after 300 ms.
 */
package com.selvono.android.social.ui.plugin.video;

import com.selvono.android.social.R;

final class ProgressBlinkTask implements Runnable {

	final ProgressView view;

	ProgressBlinkTask(ProgressView pV) {
		super();
		view = pV;
	}

	@Override
	public final void run() {
		// Any colour other than solid red, including transparent, switches the paint back to red.
		if (view.cursorPaint.getColor() == view.getResources().getColor(R.color.solid_red))
			this.view.cursorPaint.setColor(0x00000000);
		else
			this.view.cursorPaint.setColor(view.getResources().getColor(R.color.solid_red));
		this.view.invalidate(this.view.progressX, 0, this.view.progressX + 8, this.view.viewHeight);
		this.view.handler.postDelayed(this.view.ticker, 300L);
	}
}
