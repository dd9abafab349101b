/*
 * Toggles the footer's emoji panel, but only when the clicked view has the emoji button id.
 */
package com.selvono.android.social.ui.base;

import android.view.View;

import com.selvono.android.social.R;

final class EmojiToggleListener implements View.OnClickListener {
	
	final InputFooter footer;
	
	EmojiToggleListener(InputFooter footer) {
		this.footer = footer;
	}

	@Override public void onClick(View v) {
		if (v.getId() == R.id.emojiButton)
		{
			this.footer.togglePanel();
		}
	}
	
}
