/*
 * Receives the result of adding a favorite. On success it shows the fav_success message on the
 * adapter's activity, reached through the dialog and long-click listeners; a failure is ignored.
 */
package com.selvono.android.social.ui.adapter;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class FavCallback2 implements Callback
{
	final FavDialogClickListener parent;

	FavCallback2(FavDialogClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onSucceed(Object data) {
		MessageDialogs.showMessageRes(
			this.parent.parent.adapter.activity,
			R.string.fav_success);
	}

	@Override
	public final void onFail(String error) {
	}
}
