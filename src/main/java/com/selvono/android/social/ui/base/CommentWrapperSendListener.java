/*
 * Passes a send-button click to the bar's send(), which submits the trimmed text if it is
 * non-empty.
 */
package com.selvono.android.social.ui.base;

import android.view.View;

final class CommentWrapperSendListener implements View.OnClickListener {
	
	final CommentWrapperInputBar footer;
	
	CommentWrapperSendListener(CommentWrapperInputBar footer) {
		this.footer = footer;
	}

	@Override public void onClick(View v) {
		this.footer.send();
	}
	
}
