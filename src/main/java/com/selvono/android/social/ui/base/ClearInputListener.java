/*
 * Clears the footer's input text when mode is 0, then hides the footer; InputFooter.init installs
 * it with mode 0.
 */
package com.selvono.android.social.ui.base;

import android.view.View;

final class ClearInputListener implements View.OnClickListener {
	
	final InputFooter footer;
	private final int mode;
	
	ClearInputListener(InputFooter footer, int inputEdit) {
		this.footer = footer;
		this.mode = inputEdit;
	}

	@Override public void onClick(View v) {
		if (mode == 0) {
			this.footer.inputEdit.setText("");
		}
		this.footer.hide();
	}
	
}
