/*
 * Pages through queryConsultantByPage for one id, forwarding the page that fetchPage receives.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class IndexedIdRequest extends PagedApiTask {
	private final int id;
	final DataProvider owner;

	IndexedIdRequest(final DataProvider provider, final Activity activity, final Callback callback, final int id) {
		super(activity, callback);
		this.owner = provider;
		this.id = id;
	}

	@Override
	public Object fetchPage(final int page, final int limit) {
		// The limit argument is not used, so the page size is whatever queryConsultantByPage
		// applies.
		return this.owner.dataService.queryConsultantByPage(this.id, page);
	}
}
