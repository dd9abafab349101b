/*
 * Reports the result of adding a message to favorites, reaching the activity through the menu
 * listener and its long-click listener. Success shows a dialog with the favorite_ok string.
 * Failure shows a long toast, and the failure text passed in is not displayed.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.Toast;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

/**
 * 收藏回调
 */
final class FavoriteResultCallback implements Callback {
	final MessageMenuListener menuListener;

	FavoriteResultCallback(MessageMenuListener menuListener) {
		this.menuListener = menuListener;
	}

	@Override
	public void onSucceed(Object data) {
		MessageDialogs.showMessageRes(menuListener.longClickListener.chatAdapter.activity, R.string.favorite_ok);
	}

	@Override
	public void onFail(String msg) {
		Toast.makeText(menuListener.longClickListener.chatAdapter.activity, "收藏失败！", Toast.LENGTH_LONG).show();
	}
}
