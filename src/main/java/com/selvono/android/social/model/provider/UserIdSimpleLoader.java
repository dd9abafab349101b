package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.face.Callback;

final class UserIdSimpleLoader extends PagedApiTask {
	private final int userId;

	UserIdSimpleLoader(InformationProviderImpl provider, Activity uiContext,
			Callback callback,
			int userId) {
		super(uiContext, callback);
		this.provider = provider;
		this.userId = userId;
	}

	private final InformationProviderImpl provider;

	@Override
	public final Object fetchPage(int pageIndex, int pageSize) {
		// Read on every page fetch rather than stored, so it follows the current city.
		int cityId = ModelManager.getInstance().getMessageStore().getCurrentCity().getId();
		return provider.service.queryInformationPage(cityId, userId,
				pageSize);
	}

}
