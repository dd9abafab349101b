/*
 * Handles the reply to removing a member. Both outcomes dismiss the progress dialog, and success
 * also removes the entry at the stored position from members.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;

final class ChatInfoRemoveItemCallback implements Callback {

	final ChatInfoActivity activity;
	private final int position;

	ChatInfoRemoveItemCallback(ChatInfoActivity chatInfoActivity, int position) {
		activity = chatInfoActivity;
		this.position = position;
	}

	@Override
	public final void onSucceed(Object result) {
		activity.progressDialog.dismiss();
		// The list changes before notifyDataSetChanged, so the adapter redraws without that entry.
		activity.members.remove(position);
		activity.memberAdapter.notifyDataSetChanged();

	}

	@Override
	public final void onFail(String message) {
		activity.progressDialog.dismiss();
	}
}
