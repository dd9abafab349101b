/*
 * Receives voice recognition results and writes the recognized text into the wrapped edit field.
 */
package com.selvono.android.social.ui.base;

import com.selvono.android.social.ui.utils.VoiceController;

final class VoiceRecognizeListener implements VoiceController.IRecognizeListener {

	final ClearableEditText editText;

	VoiceRecognizeListener(ClearableEditText editText) {
		this.editText = editText;
	}

	public void onResult(String result) {
		// The whole field is replaced, which fires the text watchers, and they update the side
		// icon.
		editText.editText.setText(result);
	}

	public void onFail(String message) {
		// Not Implemented
	}
}
