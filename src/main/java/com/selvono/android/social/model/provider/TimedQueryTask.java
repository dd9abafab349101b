/*
 * Passes a keyword, a page number and a page size, fixed at construction, together with a fixed
 * radius, to dataService.queryEntrustedHouseDetail and returns its result.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class TimedQueryTask extends ActivityTask {
	final DataProvider owner;
	private final String keyword;
	private final int radius;
	private final int pageNo;
	private final int pageSize;

	TimedQueryTask(DataProvider ref, Activity a, Callback cb, String kw, int pn, int ps) {
		super(a, cb);
		owner = ref;
		keyword = kw;
		// The constructor has no parameter for radius, so every request sends 1000.
		radius = 1000;
		pageNo = pn;
		pageSize = ps;
	}

	@Override
	public final Object execute() {
		return owner.dataService.queryEntrustedHouseDetail(keyword, radius, pageNo, pageSize);
	}
}
