/*
 * Dismisses the comment popup it was built with when its view is tapped, and keeps the
 * CommentPopupListener that created it as its owner.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

final class CancelClickListener implements OnClickListener {
	CancelClickListener(final CommentPopupListener owner, final PopupWindow popupWindow) {
		this.owner = owner;
		this.popupWindow = popupWindow;
	}

	final CommentPopupListener	owner;

	private final PopupWindow	popupWindow;

	@Override
	public final void onClick(final View v) {
		popupWindow.dismiss();
	}
}
