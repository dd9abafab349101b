/*
 * Pages through queryKfsUser for one query string, forwarding the page and limit that fetchPage
 * receives.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class QueryIndexedRequest extends PagedApiTask {
	private final String query;
	private final int mode;
	final DataProvider owner;

	QueryIndexedRequest(final DataProvider provider, final Activity activity, final Callback callback,
	        final String query) {
		super(activity, callback);
		this.owner = provider;
		this.query = query;
		// Mode has no constructor parameter; every instance passes 1.
		this.mode = 1;
	}

	@Override
	public Object fetchPage(final int page, final int limit) {
		return this.owner.dataService.queryKfsUser(this.query, this.mode, page, limit);
	}
}
