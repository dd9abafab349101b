/*
 * Receives the row position whose building-type check box changed.
 */
package com.selvono.android.social.ui.adapter;

public interface BuildingTypeSelectListener {
	public void onBuildingTypeSelected(int position);
}
