/*
 * Callback whose success and failure handlers both do nothing, so the chat info screen stays as it
 * is whatever the outcome.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;

final class ChatInfoNoopCallback implements Callback {

	final ChatInfoActivity activity;

	ChatInfoNoopCallback(ChatInfoActivity chatInfoActivity) {
		activity = chatInfoActivity;
	}

	@Override
	public final void onSucceed(Object result) {
	}

	@Override
	public final void onFail(String message) {
	}
}
