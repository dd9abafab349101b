/*
 * On any grid item tap, closes the GridMenuPopup and then forwards the tap to the popup's optional
 * item listener.
 */
package com.selvono.android.social.ui.widget;

import android.view.View;
import android.widget.AdapterView;

final class GridItemClickListener implements AdapterView.OnItemClickListener {
	GridItemClickListener(GridMenuPopup popup) {
		this.owner = popup;
	}

	final GridMenuPopup owner;

	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Dismissing first means the popup is already closing when the caller's listener runs.
		this.owner.dismiss();
		if (this.owner.itemClickListener != null) {
			this.owner.itemClickListener.onItemClick(parent, view, position, id);
		}
	}
}
