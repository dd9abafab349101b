/*
 * Click handler that moves input focus to the wrapped edit field.
 */
package com.selvono.android.social.ui.base;

import android.view.View;

final class FocusClickListener implements android.view.View.OnClickListener {
	final ClearableEditText editText;

	FocusClickListener(ClearableEditText editText) {
		this.editText = editText;
	}

	public void onClick(View v) {
		editText.editText.requestFocus();
	}

}
