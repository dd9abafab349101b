/*
 * Refreshes the counter text of ShareInterfaceActivity after each edit to its content field.
 */
package com.selvono.android.social.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class ShareInterfaceCountWatcher implements TextWatcher {

	final ShareInterfaceActivity activity;

	ShareInterfaceCountWatcher(final ShareInterfaceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(final Editable s) {
		// Reads the length from contentEdit rather than from s and counts every character, spaces
		// included; 10 characters show 94, and more than 104 show a negative number.
		final int length = activity.contentEdit.getText().length();
		activity.counterText.setText(new StringBuilder().append(
				104 - length).toString());
	}

	@Override
	public void beforeTextChanged(final CharSequence s, final int start,
			final int count, final int after) {
	}

	@Override
	public void onTextChanged(final CharSequence s, final int start,
			final int before, final int count) {
	}

}
