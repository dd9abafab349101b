/*
 * Closes a list item's popup menu when a view in the popup is clicked.
 */
package com.selvono.android.social.ui.plugin.news;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 列表弹出菜单扩展消失处理
 */
final class PopupDismissListener implements View.OnClickListener {

	final NewsMoreClickListener owner;
	
	private final PopupWindow popup;
	
	PopupDismissListener(NewsMoreClickListener owner, PopupWindow popup) {
		this.owner = owner;
		this.popup = popup;
	}
	
	@Override
	public final void onClick(View v) {
		// Only dismisses the popup; the owner is not called.
		popup.dismiss();
	}
	
}
