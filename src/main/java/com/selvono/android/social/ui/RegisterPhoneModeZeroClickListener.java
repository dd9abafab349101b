/*
 * Click handler that opens RegisterPhoneNumberActivity from LoginFristActivity, passing 0 where
 * the sibling handler passes 1.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class RegisterPhoneModeZeroClickListener implements View.OnClickListener {
	 final LoginFristActivity activity;
	 
	 RegisterPhoneModeZeroClickListener(LoginFristActivity owner) {
		 activity = owner;
	 }
	 
	 public void onClick(View v) {
		 RegisterPhoneNumberActivity.start(activity, 0);
	 }
}
