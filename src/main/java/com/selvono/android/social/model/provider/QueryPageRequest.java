/*
 * Pages through queryConsultantByCity for an id and a query string, both fixed at construction.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class QueryPageRequest extends PagedApiTask {
	private final int id;
	private final String query;
	private final int limit;
	final DataProvider owner;

	QueryPageRequest(final DataProvider provider, final Activity activity, final Callback callback, final int id,
	        final String query, final int limit) {
		super(activity, callback);
		this.owner = provider;
		this.id = id;
		this.query = query;
		this.limit = limit;
	}

	@Override
	public Object fetchPage(final int page, final int limit) {
		// The field this.limit is used, not the limit parameter, so every page asks for the limit
		// fixed at construction.
		return this.owner.dataService.queryConsultantByCity(this.id, this.query, page, this.limit);
	}
}
