/*
 * Shows ChangePhoneActivity's clearButton after each edit of the phone field; the other watcher
 * hooks do nothing.
 */
package com.selvono.android.social.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class ChangePhoneTextWatcher implements TextWatcher {
    final ChangePhoneActivity activity;

    ChangePhoneTextWatcher(ChangePhoneActivity activity) {
        this.activity = activity;
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

	public final void afterTextChanged(Editable arg0) {
		// Runs after every edit, including one that empties the field, so the button stays visible
		// until the clear listener hides it.
		activity.clearButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}
}
