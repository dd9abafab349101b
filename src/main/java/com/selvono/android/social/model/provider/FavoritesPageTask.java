/*
 * Loads one page of favorites for a paged list from the search store, always asking for type 2,
 * with the page number and size passed into fetchPage.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.face.Callback;

final class FavoritesPageTask extends PagedApiTask {

	final FavoritesProvider owner;
	private final int type;

	FavoritesPageTask(FavoritesProvider owner, Activity ownerActivity,
			Callback callback) {
		super(ownerActivity, callback);
		this.owner = owner;
		this.type = 2;
	}

	@Override
	final public Object fetchPage(int pageNo, int pageSize) {
		return ModelManager.getInstance().getSearchStore()
				.getFavoritesPageByType(this.type, pageNo, pageSize);

	}
}
