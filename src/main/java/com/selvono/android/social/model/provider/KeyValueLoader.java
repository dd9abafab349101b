/*
 * Background task that passes its key and value to the provider service's queryInformationEntity
 * and returns that result as its load value.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class KeyValueLoader extends ActivityTask {

	private final String key, value;

	KeyValueLoader(InformationProviderImpl provider, Activity uiContext,
			Callback callback,
			String key, String value) {
		super(uiContext, callback);
		this.provider = provider;
		this.key = key;
		this.value = value;
	}

	private final InformationProviderImpl provider;

	@Override
	public final Object load() {
		return provider.service.queryInformationEntity(key, value);
	}
}
