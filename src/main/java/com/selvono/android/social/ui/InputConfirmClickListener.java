/*
 * Confirm-button handler for FocusableInputHandler: it copies the text of the handler's inputEdit
 * into the target view, then hides the footer.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.TextView;

/**
 * 将输入内容设置到目标文本并收起输入框
 * 
 */
final class InputConfirmClickListener implements View.OnClickListener {

	final FocusableInputHandler parent;
	private final TextView target;

	InputConfirmClickListener(FocusableInputHandler parent, TextView target) {
		this.parent = parent;
		this.target = target;
	}

	@Override
	public void onClick(View v) {
		String text = parent.inputEdit.getText().toString();
		target.setText(text);

		parent.hide();
	}
}
