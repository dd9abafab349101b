/*
 * Handles the reply to addCollection. On success it marks the Dynamic as collected, stores the
 * returned collection id on it and shows a confirmation. On failure it toasts the error text.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.widget.Toast;

import com.selvono.android.social.model.entity.CollectionListEntity;
import com.selvono.android.social.model.entity.CollectionWrapper;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class CollectionAddCallback implements Callback {
	final CircleDynamicAdapter adapter;
	private final Dynamic dynamic;

	CollectionAddCallback(CircleDynamicAdapter circleDynamicAdapter,
			Dynamic dynamic) {
		adapter = circleDynamicAdapter;
		this.dynamic = dynamic;
	}

	@Override
	public void onSucceed(Object result) {
		CollectionWrapper response = (CollectionWrapper) result;
		// A null result ends the call silently, with no flag change and no message.
		if (response == null) {
			return;
		}
		CollectionListEntity collection = response.getResponse();
		dynamic.setIsCollection(true);
		dynamic.setFavoriteID(collection.getCollectionId());
		MessageDialogs.showMessage(adapter.activity, "收藏成功");
	}

	@Override
	public void onFail(String error) {
		Toast.makeText(adapter.activity, error, Toast.LENGTH_SHORT).show();
	}
}
