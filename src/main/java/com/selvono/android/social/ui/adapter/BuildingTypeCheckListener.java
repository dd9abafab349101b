/*
 * Reports a check change on a building-type row to the adapter's listener as the row position
 * parsed from the button's tag; the checked state itself is dropped.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.CompoundButton;

final class BuildingTypeCheckListener implements CompoundButton.OnCheckedChangeListener {
	final BuildingTypeChoiceItem owner;

	BuildingTypeCheckListener(BuildingTypeChoiceItem owner) {
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		int position = Integer.valueOf(buttonView.getTag().toString());
		owner.listener.onBuildingTypeSelected(position);
	}
}
