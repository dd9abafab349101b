/*
 * Background task that sends the stored user id to the provider service's queryInfoEntityFlags
 * with both flags true. The result is discarded, so load always yields null.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class MarkReadTask2 extends ActivityTask {

	private final int userId;
	private final boolean readFlag;

	MarkReadTask2(InformationProviderImpl provider, Activity uiContext,
			Callback callback,
			int userId) {
		super(uiContext, callback);
		this.provider = provider;
		this.userId = userId;
		this.readFlag = true;
	}

	private final InformationProviderImpl provider;

	@Override
	public final Object load() {
		provider.service.queryInfoEntityFlags(userId, true, readFlag);
		return null;
	}
}
