/*
 * Passes two integers fixed at construction to dataService.deleteEntrustedHouse when executed and
 * returns that call's result unchanged as the task outcome.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class PairPagedTask extends ActivityTask {
	final DataProvider owner;
	private final int pageNo;
	private final int pageSize4;

	PairPagedTask(DataProvider ref, Activity a, Callback cb, int pn, int ps) {
		super(a, cb);
		owner = ref;
		pageNo = pn;
		pageSize4 = ps;
	}

	@Override
	public final Object execute() {
		return owner.dataService.deleteEntrustedHouse(pageNo, pageSize4);
	}
}
