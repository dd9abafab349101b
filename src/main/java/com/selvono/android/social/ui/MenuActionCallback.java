/*
 * Reports the outcome of the menu's delete request. Success shows the hide_ok message on the house
 * detail activity; failure toasts the server message through the parent activity's application
 * context.
 */
package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class MenuActionCallback implements Callback {
	final HouseMenuClickListener menuListener;

	MenuActionCallback(HouseMenuClickListener houseMenuClickListener) {
		menuListener = houseMenuClickListener;
	}

	@Override
	public final void onSucceed(Object result) {
		MessageDialogs.showMessageRes(menuListener.activity, R.string.hide_ok);
	}

	@Override
	public final void onFail(String message) {
		Toast.makeText(menuListener.activity.getParent().getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	}
}
