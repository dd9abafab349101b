/*
 * OK button of the code-1000001 prompt from PhoneCaptchaCallback3. It opens
 * PhoneNumberLoginActivity with the typed phone number and closes the registration screen.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

final class LoginRedirectListener implements DialogInterface.OnClickListener {
	final PhoneCaptchaCallback3 parent;

	LoginRedirectListener(PhoneCaptchaCallback3 phoneCaptchaCallback3) {
		parent = phoneCaptchaCallback3;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		UIHelper.animSwitchActivity(parent.parent.activity, AnimDisplayMode.PUSH_LEFT);
		Intent intent = new Intent(parent.parent.activity, PhoneNumberLoginActivity.class);
		// Sends the typed number under the "phoneNumber" extra so the login screen receives it.
		intent.putExtra("phoneNumber", parent.parent.activity.phoneInput.getText().toString());
		parent.parent.activity.startActivity(intent);
		UIHelper.animSwitchActivity(parent.parent.activity, AnimDisplayMode.PUSH_LEFT);
		// finish() removes the registration screen, so pressing back does not return to it.
		parent.parent.activity.finish();
	}
}
