package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class PagedRequest extends ActivityTask {
	private final String query;
	private final int pageSize;
	private final int page;
	final DataProvider owner;

	PagedRequest(final DataProvider provider, final Activity activity, final Callback callback,
	        final String query, final int page) {
		super(activity, callback);
		this.owner = provider;
		this.query = query;
		// Page size is fixed at 1000; callers pick only the page number, which is passed unchanged
		// to queryEntrustedHouse.
		this.pageSize = 1000;
		this.page = page;
	}

	@Override
	public Object fetch() {
		return this.owner.dataService.queryEntrustedHouse(this.query, this.pageSize, this.page);
	}
}
