/*
 * Input footer that, after the base InputFooter setup, wires inputButton to an
 * InputConfirmClickListener whose target is the view with the id inputEdit.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.base.InputFooter;

final class FocusableInputHandler extends InputFooter {

	@Override
	protected void init(View root, int hint) {
		super.init(root, hint);

		Button button = (Button) root.findViewById(R.id.inputButton);
		TextView editText = (TextView) root.findViewById(R.id.inputEdit);
		button.setOnClickListener(new InputConfirmClickListener(this, editText));
	}

	@Override
	protected void hide() {
		super.hide();
	}

	@Override
	protected void show() {
		// Makes the edit box focusable with a visible cursor before the base show runs, so this
		// happens on every show.
		inputEdit.setFocusable(true);
		inputEdit.setCursorVisible(true);
		super.show();
	}
}
