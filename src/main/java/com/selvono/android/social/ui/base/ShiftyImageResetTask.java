/*
 * Runnable that clears the view's pressed state and redraws it.
 */
package com.selvono.android.social.ui.base;

final class ShiftyImageResetTask implements Runnable {
	
	final ShiftyImageView view;
	
	ShiftyImageResetTask(ShiftyImageView view) {
		this.view = view;
	}

	@Override public void run() {
		view.setPressed(false);
		view.invalidate();
	}
}
