/*
 * Closes the popup it was given when the clicked view fires, and does nothing else; it also stores
 * the MoreButtonClickListener passed to it.
 */
package com.selvono.android.social.ui.plugin.news;

import android.view.View;
import android.widget.PopupWindow;

final class PopupDismissListener2 implements View.OnClickListener {

	final MoreButtonClickListener parent;
	/**
	 * 悬浮窗
	 */
	private final PopupWindow popup;
	
	PopupDismissListener2(MoreButtonClickListener listener, final PopupWindow popup) {
		this.parent = listener;
		this.popup = popup;
	}
	
	@Override
	public void onClick(View v) {
		popup.dismiss();
	}
}
