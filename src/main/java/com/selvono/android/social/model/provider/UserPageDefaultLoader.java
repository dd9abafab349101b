/*
 * Background page fetch for a user. It sends the current city id as text, the fixed values "0", 6
 * and null, the user id, and the requested page size, and it returns the service result.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class UserPageDefaultLoader extends PagedApiTask {
	private final int userId;

	UserPageDefaultLoader(InformationProviderImpl provider, Activity uiContext,
			Callback callback,
			int userId) {
		super(uiContext, callback);
		this.provider = provider;
		this.userId = userId;
	}

	private final InformationProviderImpl provider;

	@Override
	public final Object fetchPage(int pageIndex, int pageSize) {
		int currentUserId = SocialDataProvider.currentCityId();
		return provider.service.queryInformationFiltered(
				String.valueOf(currentUserId), "0", userId, pageSize, 6, null);
	}
}
