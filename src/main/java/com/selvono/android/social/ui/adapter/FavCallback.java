/*
 * Handles the reply to an add-favourite request sent by FavDialogListener. On success it shows the
 * report_succeed message through the context reached via parent.parent.parent.adapter.
 */
package com.selvono.android.social.ui.adapter;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class FavCallback implements Callback {

	final FavDialogListener parent;

	FavCallback(FavDialogListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onSucceed(Object data) {
		MessageDialogs.showMessageRes(parent.parent.parent.adapter, R.string.report_succeed);
	}

	@Override
	public final void onFail(String failMessage) {
	}
}
