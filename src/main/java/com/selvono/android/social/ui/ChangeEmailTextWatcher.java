/*
 * Shows ChangeEmailActivity's clearButton whenever the email text changes; the other two watcher
 * hooks do nothing.
 */
package com.selvono.android.social.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class ChangeEmailTextWatcher implements TextWatcher {
    final ChangeEmailActivity activity;

    ChangeEmailTextWatcher(ChangeEmailActivity activity) {
        this.activity = activity;
    }

    @Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shown on every change, including one that deletes all the text, so after the field is
        // emptied by the keyboard the button stays visible.
        this.activity.clearButton.setVisibility(View.VISIBLE);
    }

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	public void afterTextChanged(Editable s) {}
}
