/*
 * Passes a city id, a keyword, a page number and a page size, all fixed at construction, to
 * dataService.addJifenForUser and returns that call's result unchanged.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class ScopedQueryTask extends ActivityTask {
	final DataProvider owner;
	private final int cityId;
	private final String keyword;
	private final int pageNo;
	private final int pageSize;

	ScopedQueryTask(DataProvider ref, Activity a, Callback cb, int cid, String kw, int pn, int ps) {
		super(a, cb);
		owner = ref;
		cityId = cid;
		keyword = kw;
		pageNo = pn;
		pageSize = ps;
	}

	@Override
	public final Object execute() {
		return owner.dataService.addJifenForUser(cityId, keyword, pageNo, pageSize);
	}
}
