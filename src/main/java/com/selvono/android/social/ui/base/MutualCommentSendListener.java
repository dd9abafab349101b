/*
 * Passes a send-button click to MutualCommentInputBar.send(), which posts the text if it is
 * non-empty.
 */
package com.selvono.android.social.ui.base;

import android.view.View;

final class MutualCommentSendListener implements View.OnClickListener {
	
	final MutualCommentInputBar footer;
	
	MutualCommentSendListener(MutualCommentInputBar footer) {
		this.footer = footer;
	}

	@Override public void onClick(View v) {
		this.footer.send();
	}
	
}
