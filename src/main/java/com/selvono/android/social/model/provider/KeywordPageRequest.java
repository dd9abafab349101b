/*
 * Runs queryEntityWithText for an id, page and keyword fixed at construction.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class KeywordPageRequest extends ActivityTask {
	private final int id;
	private final int page;
	private final String keyword;
	private final int mode;
	final DataProvider owner;

	KeywordPageRequest(final DataProvider provider, final Activity activity, final Callback callback, final int id,
	        final int page, final String keyword) {
		super(activity, callback);
		this.owner = provider;
		this.id = id;
		this.page = page;
		this.keyword = keyword;
		// Mode has no constructor parameter; every instance passes 0 as the last argument.
		this.mode = 0;
	}

	@Override
	public Object fetch() {
		return this.owner.dataService.queryEntityWithText(this.id, this.page, this.keyword, this.mode);
	}
}
