/*
 * Closes the action popup it was given when its menu item is clicked.
 */
package com.selvono.android.social.ui.plugin.news;

import android.view.View;
import android.widget.PopupWindow;

final class PopupDismissListener3 implements View.OnClickListener {
	final NewsMoreClickListener parent;
	private final PopupWindow window;
	PopupDismissListener3(NewsMoreClickListener parent,PopupWindow window){
		this.parent=parent;
		this.window = window;
	}

	@Override
	public void onClick(View view) {
		window.dismiss();
	}
}
