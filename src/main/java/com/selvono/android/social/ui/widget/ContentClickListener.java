/*
 * Dismisses the owning GridMenuPopup; it is set on the popup's outer content view, so taps outside
 * the inner panel close it.
 */
package com.selvono.android.social.ui.widget;

import android.view.View;

final class ContentClickListener implements View.OnClickListener {
	ContentClickListener(GridMenuPopup popup) {
		this.owner = popup;
	}

	final GridMenuPopup owner;

	public final void onClick(View view) {
		this.owner.dismiss();
	}
}
