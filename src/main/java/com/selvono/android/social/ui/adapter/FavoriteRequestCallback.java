/*
 * Reports a detailed favorite request made from MessageOptionsClickListener, as a success dialog
 * or a failure toast.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.Toast;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class FavoriteRequestCallback implements Callback {

	final MessageOptionsClickListener owner;

	FavoriteRequestCallback(
			MessageOptionsClickListener owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onSucceed(Object object) {
		// owner.owner.adapter goes from MessageOptionsClickListener to its
		// MessageLongClickListener and then to the ChatAdapter.
		MessageDialogs.showMessageRes(owner.owner.adapter.activity,
				R.string.favorite_success);
	}

	@Override
	public final void onFail(String text) {
		Toast.makeText(owner.owner.adapter.activity, "收藏失败！",
				Toast.LENGTH_LONG).show();
	}
}
