/*
 * Handles the reply to cancelCollection. Success clears the Dynamic's collected flag and shows a
 * confirmation without inspecting the result object. Failure toasts the error text.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.widget.Toast;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class CollectionCancelCallback implements Callback {
	final CircleDynamicAdapter adapter;
	private final Dynamic dynamic;

	CollectionCancelCallback(CircleDynamicAdapter circleDynamicAdapter,
			Dynamic dynamic) {
		adapter = circleDynamicAdapter;
		this.dynamic = dynamic;
	}

	@Override
	public void onSucceed(Object result) {
		dynamic.setIsCollection(false);
		MessageDialogs.showMessage(adapter.activity, "收藏已取消");
	}

	@Override
	public void onFail(String error) {
		Toast.makeText(adapter.activity, error, Toast.LENGTH_SHORT).show();
	}
}
