/*
 * Handles the end of a delete request from the chat info screen. Both outcomes dismiss the dialog
 * passed in. Success also reloads the chat list through FragmentNavMessage.refreshChats and then
 * opens MainActivity.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.content.Intent;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.fragment.FragmentNavMessage;

final class ChatInfoDeleteCallback implements Callback {

	final ChatInfoActivity activity;
	private final Dialog dialog;

	ChatInfoDeleteCallback(ChatInfoActivity chatInfoActivity, Dialog dialog) {
		activity = chatInfoActivity;
		this.dialog = dialog;
	}

	@Override
	public final void onSucceed(Object result) {
		// The dialog is dismissed on both paths, so it does not stay on screen after the request
		// ends.
		dialog.dismiss();
		FragmentNavMessage.refreshChats();
		Intent intent = new Intent(activity, MainActivity.class);
		activity.startActivity(intent);
	}

	@Override
	public final void onFail(String message) {
		dialog.dismiss();
	}
}
