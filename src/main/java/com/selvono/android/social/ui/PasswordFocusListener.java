/*
 * When the password field gains focus, shows the extra layout and makes the password field the
 * activity's extraEditText; losing focus changes nothing.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class PasswordFocusListener implements View.OnFocusChangeListener {
	PasswordFocusListener(NewLoginRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View v, boolean focused) {
		if (focused) {
			this.activity.extraLayout.setVisibility(View.VISIBLE);
			this.activity.extraEditText = this.activity.passwordEdit;
		}
	}

	final NewLoginRegisterActivity activity;
}
