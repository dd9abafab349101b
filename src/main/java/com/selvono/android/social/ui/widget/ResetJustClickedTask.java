/*
 * Clears UserLinkSpan's shared justClicked flag. UserLinkSpan posts this task 100 ms after a link
 * click.
 */
package com.selvono.android.social.ui.widget;

final class ResetJustClickedTask implements Runnable {
	@Override
	public void run() {
		UserLinkSpan.justClicked = false;
	}
}
