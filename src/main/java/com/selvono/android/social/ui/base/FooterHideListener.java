/*
 * Hides the footer on click; InputFooter sets it on the root view when a non-zero input id is
 * given.
 */
package com.selvono.android.social.ui.base;

import android.view.View;

final class FooterHideListener implements View.OnClickListener {
	
	final InputFooter footer;
	
	FooterHideListener(InputFooter footer) {
		this.footer = footer;
	}

	@Override public void onClick(View v) {
		this.footer.hide();
	}
	
}
