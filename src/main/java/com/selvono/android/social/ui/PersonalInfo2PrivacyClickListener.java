/*
 * Dialog button handler that shows the loading dialog and sends the privacy choice of
 * PersonalInfoActivity2 to its update service: a checked box sends 0 and sets isPublic, an
 * unchecked one sends 1 and clears it.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;
import android.widget.CheckBox;

final class PersonalInfo2PrivacyClickListener implements DialogInterface.OnClickListener {
	final PersonalInfoActivity2 activity;
	private final CheckBox checkBox;
	PersonalInfo2PrivacyClickListener(PersonalInfoActivity2 _activity, CheckBox _checkBox) {
		this.activity = _activity;
		this.checkBox = _checkBox;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.loadingDialog.show();
		if (checkBox.isChecked()) {
			activity.updateService.update(activity, activity.userId, 0);
			activity.isPublic = true;
		} else {
			activity.updateService.update(activity, activity.userId, 1);
			activity.isPublic = false;
		}
	}

}
