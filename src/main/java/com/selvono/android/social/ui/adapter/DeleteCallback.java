/*
 * Receives the result of the server-side delete started by DeleteDialogListener. Both outcomes
 * dismiss the loading dialog. Success removes the entry at index from the adapter's dynamics list
 * and refreshes the list. Failure shows the message as a toast.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Dialog;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class DeleteCallback implements Callback {
	private final Dialog dialog;
	private final int index;
	final DeleteDialogListener parent;

	DeleteCallback(DeleteDialogListener dynamicListAdapter3,
					final Dialog dialog, final int index) {
		this.parent = dynamicListAdapter3;
		this.dialog = dialog;
		this.index = index;
	}

	@Override
	public final void onSucceed(Object data) {
		dialog.dismiss();

		parent.parent.dynamics.remove(index);
		parent.parent.notifyDataSetChanged();

		
	}

	@Override
	public final void onFail(String failMessage) {
		dialog.dismiss();

		UiUtils.showToastOnUiThread(parent.parent.adapter,
				failMessage);
	}
}
