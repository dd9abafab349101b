/*
 * Hides the keyboard footer when the hide view is clicked, closing any open emoji panel.
 */
package com.selvono.android.social.ui.base;

import android.view.View;

final class SoftKeyboardFooterClickListener implements View.OnClickListener {
	
	final SoftKeyboardFooter footer;
	
	SoftKeyboardFooterClickListener(SoftKeyboardFooter footer) {
		this.footer = footer;
	}

	@Override
	public void onClick(View v) {
		this.footer.hide();
	}
	
}
