/*
 * Passes a keyword, a city id, a district string and a sort value, all set at construction, to
 * dataService.queryTaoYaoJifen and returns that call's result unchanged.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class KeyedSearchTask extends ActivityTask {
	final DataProvider owner;
	private final String keyword;
	private final int cityId;
	private final String district;
	private final String sortBy;

	KeyedSearchTask(DataProvider ref, Activity a, Callback cb, String kw, int cid, String d, String sort) {
		super(a, cb);
		owner = ref;
		keyword = kw;
		cityId = cid;
		district = d;
		sortBy = sort;
	}

	@Override
	public final Object execute() {
		return owner.dataService.queryTaoYaoJifen(keyword, cityId, district, sortBy);
	}
}
