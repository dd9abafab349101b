/*
 * Dialog button handler that leaves the phone screen for phone-number registration. It closes the
 * dialog it was given, starts RegisterPhoneNumberActivity, finishes the current activity and plays
 * a push-right transition.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

final class PhoneExistRegisterListener implements
		android.content.DialogInterface.OnClickListener {
	final UserInfoPhoneNumberActivity activity;

	PhoneExistRegisterListener(UserInfoPhoneNumberActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(DialogInterface warningDialog, int which) {
		warningDialog.dismiss();
		// 跳转到手机号码注册页面
		Intent intent = new Intent(activity,
				RegisterPhoneNumberActivity.class);
		// The extra key and value are plain strings, so any change here must match whatever reads
		// "style" in the registration screen.
		intent.putExtra("style", "register");
		activity.startActivity(intent);
		// Finishing removes this screen from the back stack, so pressing back on the registration
		// screen does not return here.
		activity.finish();
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_RIGHT);
	}
}
