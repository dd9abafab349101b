/*
 * Does nothing on click; setting it makes the spacer view clickable, so taps on the spacer are
 * consumed there.
 */
package com.selvono.android.social.ui.base;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
	
	final InputFooter footer;

	EmptyClickListener(InputFooter footer) {
		this.footer = footer;
	}

	@Override public void onClick(View v) {
	}

}
