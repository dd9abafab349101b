/*
 * Handles the result of a password check started from PersonalInfoActivity2: both outcomes dismiss
 * the waiting dialog, then a success either opens PassWordSettingActivity with the result code or,
 * for code 3, shows a tip dialog instead.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.content.Intent;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;

final class PasswordCheckCallback implements Callback {
	final PersonalInfoActivity2 activity;
	private final Dialog dialog;
	PasswordCheckCallback(PersonalInfoActivity2 _activity, Dialog _dialog) {
		this.activity = _activity;
		this.dialog = _dialog;
	}
	@Override
	public void onSucceed(Object data) {
		Integer response = (Integer) data;
		this.dialog.dismiss();
		// Any code other than 3 is forwarded under the "result" extra; for example 1 opens the
		// settings screen with result=1, while 3 keeps the user here.
		if (response != 3) {
			Intent intent = new Intent(this.activity, PassWordSettingActivity.class);
			intent.putExtra("result", response);
			this.activity.startActivity(intent);
		} else {
			AlertDialogBuilder builder = new AlertDialogBuilder(this.activity);

			builder.setTitle(R.string.title_system_tip);
			builder.setMessage(this.activity.getString(R.string.psb_modify_tip2));
			builder.setNegativeButton(R.string.btn_confirm, new PasswordDialogDismissListener(this)).create();
			// Stored on the activity so PasswordDialogDismissListener can close it from the
			// confirm button.
			this.activity.passwordDialog = builder.create();
			this.activity.passwordDialog.show();
		}
	}

	@Override
	public void onFail(String errorMsg) {
		this.dialog.dismiss();
	}

}
