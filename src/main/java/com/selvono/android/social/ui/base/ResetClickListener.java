package com.selvono.android.social.ui.base;

import android.view.View;

final class ResetClickListener implements android.view.View.OnClickListener {

	final ClearableEditText editText;

	ResetClickListener(ClearableEditText editText) {
		this.editText = editText;
	}

	public void onClick(View v) {
		// Any click starts voice input for the owning field.
		ClearableEditText.startVoiceRecognizer(editText);
	}
}
