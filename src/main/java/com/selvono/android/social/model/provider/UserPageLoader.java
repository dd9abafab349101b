package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.entity.InformationWrapper;

final class UserPageLoader extends ActivityTask {
	private final int userId;
	private final int pageIndex, pageSize;
	private final String keyword;

	UserPageLoader(InformationProviderImpl provider, Activity uiContext,
			Callback<InformationWrapper> callback, int userId, int pageIndex,
			int pageSize, String keyword) {
		super(uiContext, callback);
		this.provider = provider;
		this.userId = userId;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.keyword = keyword;
	}

	private final InformationProviderImpl provider;

	@Override
	public final Object load() {
		// Any negative id means the current city, whose id is read at load time; zero and
		// positive ids are sent as given.
		if (userId < 0) {
			return provider.service.queryInformationByText(
					SocialDataProvider.currentCityId(), pageIndex,
					pageSize, keyword);
		} else {
			return provider.service.queryInformationByText(userId, pageIndex,
					pageSize, keyword);
		}
	}
}
