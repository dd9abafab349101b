/*
 * Passes a keyword, a city id and a district string, all set at construction, to
 * dataService.giveJifen and returns that call's result unchanged.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class KeyedQueryTask extends ActivityTask {
	final DataProvider owner;
	private final String keyword;
	private final int cityId;
	private final String district;

	KeyedQueryTask(DataProvider ref, Activity a, Callback cb, String kw, int cid, String d) {
		super(a, cb);
		owner = ref;
		keyword = kw;
		cityId = cid;
		district = d;
	}

	@Override
	public final Object execute() {
		return owner.dataService.giveJifen(keyword, cityId, district);
	}
}
