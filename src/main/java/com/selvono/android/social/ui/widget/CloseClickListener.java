/*
 * Dismisses the owning GridMenuPopup when clicked; it is attached to the popup's close view,
 * grid_menu_close.
 */
package com.selvono.android.social.ui.widget;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	CloseClickListener(GridMenuPopup popup) {
		this.owner = popup;
	}

	final GridMenuPopup owner;

	public final void onClick(View view) {
		this.owner.dismiss();
	}
}
