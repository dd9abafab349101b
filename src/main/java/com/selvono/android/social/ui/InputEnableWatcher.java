/*
 * Keeps the submit button of ActivityScreenLive2 enabled only while there is something to send:
 * non-empty comment text or a pending image path.
 */
package com.selvono.android.social.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class InputEnableWatcher implements TextWatcher {
	final ActivityScreenLive2 screen;
	InputEnableWatcher(ActivityScreenLive2 _screen) {
		this.screen = _screen;
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The state is recomputed only on text edits, so setting pendingImagePath alone does not
		// change the button until the text changes.
		if (!TextUtils.isEmpty(screen.commentEditText.getText().toString()) ||
				screen.pendingImagePath != null) {
			screen.submitButton.setEnabled(true);
		} else {
			screen.submitButton.setEnabled(false);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
