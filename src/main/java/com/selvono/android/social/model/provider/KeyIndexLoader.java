/*
 * Background task that passes its key and index to the provider service's queryInfoByName and
 * returns that result as its load value.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class KeyIndexLoader extends ActivityTask {
	private final String key;
	private final int index;

	KeyIndexLoader(InformationProviderImpl provider, Activity uiContext,
			Callback callback,
			String key, int index) {
		super(uiContext, callback);
		this.provider = provider;
		this.key = key;
		this.index = index;
	}

	private final InformationProviderImpl provider;

	@Override
	public final Object load() {
		return provider.service.queryInfoByName(key, index);
	}
}
