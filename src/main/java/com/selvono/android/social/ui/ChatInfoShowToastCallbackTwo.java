/*
 * On success, shows the op_succ_label message on the chat info activity through MessageDialogs.
 * The entity is not read, and a failure leaves the screen unchanged.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class ChatInfoShowToastCallbackTwo implements Callback {

	final ChatInfoActivity activity;

	ChatInfoShowToastCallbackTwo(ChatInfoActivity chatinfoactivity) {
		activity = chatinfoactivity;
	}

	@Override
	public final void onSucceed(Object entity) {

		MessageDialogs.showMessageRes(activity, R.string.op_succ_label);
	}

	@Override
	public final void onFail(String reason) {

	}
}
