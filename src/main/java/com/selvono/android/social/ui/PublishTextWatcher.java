/*
 * Enables the send button only while the content field holds non-whitespace text, checking again
 * after every edit.
 */
package com.selvono.android.social.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class PublishTextWatcher implements TextWatcher {

	final PublishTextActivity activity;
	
	PublishTextWatcher(PublishTextActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		// Reads the field itself rather than s and trims it, so input of only spaces, such as "
		// ", leaves the button disabled.
		if (!TextUtils.isEmpty(activity.contentEdit.getText().toString().trim())) {
			activity.sendButton.setEnabled(true);
		} else {
			activity.sendButton.setEnabled(false);
		}
	}
}
