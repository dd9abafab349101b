/*
 * When the phone field gains focus, makes it the activity's extraEditText; unlike the password
 * listener, it leaves extraLayout's visibility alone.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class PhoneFocusListener implements View.OnFocusChangeListener {
	PhoneFocusListener(NewLoginRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View v, boolean focused) {
		if (focused)
			activity.extraEditText = activity.accountEdit;
	}

	final NewLoginRegisterActivity activity;
}
