/*
 * Toggles the description view between expanded and collapsed when the footer under the
 * description is clicked; HouseDetailFillCallback registers it.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class DescriptionCollapseClickListener implements View.OnClickListener {
	final HouseDetailFillCallback outer;

	DescriptionCollapseClickListener(HouseDetailFillCallback outer) {
		this.outer = outer;
	}
	
	@Override
	public final void onClick(View v) {
		outer.activity.descriptionView.toggle();
	}
}
