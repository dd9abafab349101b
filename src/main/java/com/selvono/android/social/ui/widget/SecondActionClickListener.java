/*
 * Reports a tap on MessagePopupWindow's second option, with the last showAt tag, to its
 * ActionListener and leaves the popup open; the listener must be non-null.
 */
package com.selvono.android.social.ui.widget;

import android.view.View;

import com.selvono.android.social.R;

final class SecondActionClickListener implements View.OnClickListener {
	SecondActionClickListener(MessagePopupWindow window) {
		this.owner = window;
	}

	final MessagePopupWindow owner;

	public final void onClick(View view) {
		ActionListener listener = this.owner.listener;
		listener.onActionSelected(this.owner.targetTag, R.id.msg_dialog_option2);
	}
}
