/*
 * Passes a send-button click to TypedCommentInputBar.send(), which sends a reply if the text is
 * non-empty.
 */
package com.selvono.android.social.ui.base;

import android.view.View;

final class TypedCommentSendListener implements View.OnClickListener {
	
	final TypedCommentInputBar footer;
	
	TypedCommentSendListener(TypedCommentInputBar footer) {
		this.footer = footer;
	}

	@Override public void onClick(View v) {
		this.footer.send();
	}
	
}
