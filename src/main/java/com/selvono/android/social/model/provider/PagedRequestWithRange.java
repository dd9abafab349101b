package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

/**
 * Page size is fixed at 1000 here; callers choose only the offset and limit, which go unchanged to
 * queryEntrustedHouseOption.
 */
final class PagedRequestWithRange extends ActivityTask {
	private final String query;
	private final int pageSize;
	private final int offset;
	private final int limit;
	final DataProvider owner;

	PagedRequestWithRange(final DataProvider provider, final Activity activity, final Callback callback,
	        final String query, final int offset, final int limit) {
		super(activity, callback);
		this.owner = provider;
		this.query = query;
		this.pageSize = 1000;
		this.offset = offset;
		this.limit = limit;
	}

	@Override
	public Object fetch() {
		return this.owner.dataService.queryEntrustedHouseOption(this.query, this.pageSize, this.offset, this.limit);
	}
}
