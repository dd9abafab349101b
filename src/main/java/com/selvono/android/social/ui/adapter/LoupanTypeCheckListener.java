/*
 * Reports a check change on a loupan-type row to the adapter's listener as the row position parsed
 * from the button's tag; the checked state itself is dropped.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.CompoundButton;

final class LoupanTypeCheckListener implements CompoundButton.OnCheckedChangeListener {
	final LoupanTypeChoiceItem owner;

	LoupanTypeCheckListener(LoupanTypeChoiceItem owner) {
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		int position = Integer.valueOf(buttonView.getTag().toString());
		owner.listener.onLoupanTypeSelected(position);
	}
}
