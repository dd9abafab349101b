/*
 * Searches houses page by page: fetchPage receives the page and limit and adds the keyword, the
 * type and the owner's current city id. The keyword is highlighted in the HouseWrapper before it
 * is returned.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.HouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.AppUtils2;

final class HouseSearchRequest extends PagedApiTask {
	private final String keyword;
	private final int type;
	final DataProvider owner;

	HouseSearchRequest(final DataProvider provider, final Activity activity, final Callback callback,
	        final String keyword, final int type) {
		super(activity, callback);
		this.owner = provider;
		this.keyword = keyword;
		this.type = type;
	}

	@Override
	public Object fetchPage(final int page, final int limit) {
		// The city is read on each page fetch, so a city change between pages changes the query.
		final HouseWrapper wrapper = this.owner.dataService.queryHouseList(page, limit, this.keyword, this.owner.getCurrentCity().getId(),
		        this.type);
		AppUtils2.highlightHouseName(wrapper, this.keyword);
		return wrapper;
	}
}
