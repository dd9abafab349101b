/*
 * Runs queryHouseAssess for an id, page, keyword and limit, with the type argument fixed at 3.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class TypedKeywordRequest extends ActivityTask {
	private final int id;
	private final int page;
	private final int type;
	private final String keyword;
	private final int limit;
	final DataProvider owner;

	TypedKeywordRequest(final DataProvider provider, final Activity activity, final Callback callback, final int id,
	        final int page, final String keyword, final int limit) {
		super(activity, callback);
		this.owner = provider;
		this.id = id;
		this.page = page;
		// Type has no constructor parameter; every instance passes 3, which sits between page and
		// keyword in the call.
		this.type = 3;
		this.keyword = keyword;
		this.limit = limit;
	}

	@Override
	public Object fetch() {
		return this.owner.dataService.queryHouseAssess(this.id, this.page, this.type, this.keyword, this.limit);
	}
}
