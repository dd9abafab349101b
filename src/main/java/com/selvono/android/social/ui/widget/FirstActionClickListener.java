/*
 * Reports a tap on MessagePopupWindow's first option to its ActionListener, passing the tag
 * captured by the last showAt. It does not dismiss the popup, and the listener must be non-null.
 */
package com.selvono.android.social.ui.widget;

import android.view.View;

import com.selvono.android.social.R;

final class FirstActionClickListener implements View.OnClickListener {
	FirstActionClickListener(MessagePopupWindow window) {
		this.owner = window;
	}

	final MessagePopupWindow owner;

	public final void onClick(View view) {
		this.owner.listener.onActionSelected(this.owner.targetTag,
				R.id.msg_dialog_option1);
	}
}
