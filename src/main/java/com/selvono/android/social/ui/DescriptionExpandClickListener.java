/*
 * Toggles the description view when the description text itself is clicked, doing the same as the
 * footer's listener.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class DescriptionExpandClickListener implements View.OnClickListener {
	final HouseDetailFillCallback outer;

	DescriptionExpandClickListener(HouseDetailFillCallback outer) {
		this.outer = outer;
	}
	
	@Override
	public final void onClick(View v) {
		outer.activity.descriptionView.toggle();
	}
}
