/*
 * Fetches queryRadarRealtor for the given id, with a page size that callers can't choose.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class FixedPageRequest extends ActivityTask {
	private final int id;
	private final int pageSize;
	final DataProvider owner;

	FixedPageRequest(final DataProvider provider, final Activity activity, final Callback callback, final int id) {
		super(activity, callback);
		this.owner = provider;
		this.id = id;
		// Every instance passes 10 as the second argument to queryRadarRealtor.
		this.pageSize = 10;
	}

	@Override
	public Object fetch() {
		return this.owner.dataService.queryRadarRealtor(this.id, this.pageSize);
	}
}
