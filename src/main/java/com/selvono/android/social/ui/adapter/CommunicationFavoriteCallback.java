/*
 * Reports a favorite request made from ChatCommunicationOptionsListener, as a success dialog or a
 * failure toast.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.Toast;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class CommunicationFavoriteCallback implements Callback {

	final ChatCommunicationOptionsListener owner;

	CommunicationFavoriteCallback(ChatCommunicationOptionsListener owner) {
		super();
		this.owner = owner;
	}


	@Override
	public final void onSucceed(
			Object object) {
		// 弹出收藏成功提示
		MessageDialogs.showMessageRes(owner.adapter.activity, R.string.favorite_success);
	}

	@Override
	public final void onFail(String text) {
		Toast.makeText(owner.adapter.activity, "收藏失败！", Toast.LENGTH_LONG).show();
	}
}
