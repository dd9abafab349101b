/*
 * Keeps the activity's roomText in step with the radio button currently checked in the group.
 */
package com.selvono.android.social.ui;

import android.widget.RadioButton;
import android.widget.RadioGroup;

final class FindHouseTypeCheckListener implements RadioGroup.OnCheckedChangeListener {

	final RadarFindHouseDetailActivity activity;
	
	FindHouseTypeCheckListener(RadarFindHouseDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		int id = group.getCheckedRadioButtonId();
		RadioButton radioButton = (RadioButton)activity.findViewById(id);
		radioButton.setChecked(true);

		// Stores the button's visible label, not its id, as the chosen room text.
		activity.roomText = radioButton.getText().toString();
	}
}
