/*
 * Click handler that opens RegisterPhoneNumberActivity from LoginFristActivity, passing 1 as its
 * start argument.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class RegisterPhoneModeOneClickListener implements View.OnClickListener {
	 final LoginFristActivity activity;
	 
	 RegisterPhoneModeOneClickListener(LoginFristActivity owner) {
		 activity = owner;
	 }
	 
	public void onClick(View v) {
		RegisterPhoneNumberActivity.start(activity, 1);
	}
}
