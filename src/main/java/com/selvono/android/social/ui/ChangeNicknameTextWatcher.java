/*
 * Makes ChangeNicknameActivity's clear button visible once the nickname field holds text; the
 * other watcher hooks are empty.
 */
package com.selvono.android.social.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class ChangeNicknameTextWatcher implements TextWatcher {
    final ChangeNicknameActivity activity;

    ChangeNicknameTextWatcher(ChangeNicknameActivity activity) {
        this.activity = activity;
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

	public final void afterTextChanged(Editable arg0) {
		// Reads the field itself rather than the Editable. An empty field leaves the button as it
		// is, so this watcher never hides it.
		if (!activity.nicknameInput.getText().toString().equals(""))
			activity.clearButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}
}
