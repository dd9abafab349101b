/*
 * Passes a city id and a page number, both fixed at construction, to dataService.exchangePoints
 * and returns that call's result unchanged as the task outcome.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class PairQueryTask extends ActivityTask {
	final DataProvider owner;
	private final int cityId;
	private final int pageNo;

	PairQueryTask(DataProvider ref, Activity a, Callback cb, int cid, int pn) {
		super(a, cb);
		owner = ref;
		cityId = cid;
		pageNo = pn;
	}

	@Override
	public final Object execute() {
		return owner.dataService.exchangePoints(cityId, pageNo);
	}
}
