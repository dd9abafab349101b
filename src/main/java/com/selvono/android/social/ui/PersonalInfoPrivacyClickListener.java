/*
 * Dialog button handler that shows the loading dialog and sends the privacy choice of
 * PersonalInfoActivity to its update service: a checked box sends 0 and sets isPublic to true, an
 * unchecked one sends 1 and sets it false.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;
import android.widget.CheckBox;

final class PersonalInfoPrivacyClickListener implements DialogInterface.OnClickListener {
	final PersonalInfoActivity activity;
	private final CheckBox checkBox;
	PersonalInfoPrivacyClickListener (PersonalInfoActivity _activity, CheckBox _checkBox) {
		this.activity = _activity;
		this.checkBox = _checkBox;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.activity.loadingDialog.show();
		if (this.checkBox.isChecked()) {
			this.activity.updateService.update(this.activity, this.activity.userId, 0);
			this.activity.isPublic = true;
		} else {
			this.activity.updateService.update(this.activity, this.activity.userId, 1);
			this.activity.isPublic = false;
		}
	}

}
