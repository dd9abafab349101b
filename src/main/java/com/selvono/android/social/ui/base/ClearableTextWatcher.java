/*
 * Forwards each text callback to the owning ClearableEditText's optional textWatcher. After every
 * change it also updates the side icon: a clear icon that empties the field when there is text, or
 * a voice icon that starts voice recognition when the field is empty.
 */
package com.selvono.android.social.ui.base;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.selvono.android.social.R;

final class ClearableTextWatcher implements TextWatcher {

	final ClearableEditText editText;

	ClearableTextWatcher(ClearableEditText editText) {
		this.editText = editText;
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (editText.textWatcher != null) {
			editText.textWatcher.onTextChanged(s, start, before, count);
		}
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		if (editText.textWatcher != null) {
			editText.textWatcher.beforeTextChanged(s, start, count, after);
		}
	}

	public void afterTextChanged(Editable s) {
		String value = s.toString();
		if (!TextUtils.isEmpty(value)) {
			editText.clearIcon.setImageResource(R.drawable.textfield_clear_icon);
			editText.clearIcon.setVisibility(View.VISIBLE);
			// A new click listener is attached on every change, and it replaces the previous one.
			editText.clearIcon.setOnClickListener(new ClearTextClickListener(this));
		} else {
			editText.showVoiceIcon();
			editText.clearIcon.setImageResource(R.drawable.textfield_content_voice);
			editText.clearIcon.setVisibility(View.VISIBLE);
			editText.clearIcon.setOnClickListener(new EmptyTextClickListener(this));

		}

		// The outer watcher runs after the icon has been updated for the new text.
		if (editText.textWatcher != null) {
			editText.textWatcher.afterTextChanged(s);
		}

	}

}
