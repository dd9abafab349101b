/*
 * Caps the wrapped field's text at maxLength and updates a "count/max" counter after each change.
 */
package com.selvono.android.social.ui.base;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

final class NumerableTextWatcher implements TextWatcher {
	
	final NumerableEditText editText;
	private final TextView counterView;
	
	NumerableTextWatcher(NumerableEditText editText, TextView counterView) {
		this.editText = editText;
		this.counterView = counterView;
	}

	@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
	@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override public void afterTextChanged(Editable s) {
		// With a max of 140, pasting text up to 150 characters cuts it to 140, moves the cursor to
		// the end and shows "140/140". The setText call runs this method again at exactly 140
		// characters.
		if (s.length() > editText.maxLength) {
			editText.editText.setText(s.subSequence(0, editText.maxLength));
			editText.editText.setSelection(editText.maxLength);
			counterView.setText(String.valueOf(editText.maxLength) + "/" + String.valueOf(editText.maxLength));
		} else {
			counterView.setText(String.valueOf(s.length())+"/"+String.valueOf(editText.maxLength));
		}
	}
}
