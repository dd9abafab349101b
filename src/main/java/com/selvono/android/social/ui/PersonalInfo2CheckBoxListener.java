/*
 * Keeps two check boxes on PersonalInfoActivity2 opposite each other: whenever the watched box
 * changes, the other box is set to the inverse, so checking one clears the other.
 */
package com.selvono.android.social.ui;

import android.widget.CheckBox;
import android.widget.CompoundButton;

final class PersonalInfo2CheckBoxListener implements CompoundButton.OnCheckedChangeListener {
	final PersonalInfoActivity2 activity;
	private final CheckBox checkBox;
	PersonalInfo2CheckBoxListener(PersonalInfoActivity2 _activity, CheckBox _checkBox) {
		this.activity = _activity;
		this.checkBox = _checkBox;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			this.checkBox.setChecked(false);
		} else {
			this.checkBox.setChecked(true);
		}
	}

}
