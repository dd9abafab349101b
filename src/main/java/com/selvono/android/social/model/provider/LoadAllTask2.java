/*
 * Runs one no-argument call, queryNewHouseMenuCount, on the owning DataProvider's dataService and
 * returns that result as the task's outcome.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class LoadAllTask2 extends ActivityTask {
	final DataProvider owner;

	LoadAllTask2(DataProvider ref, Activity a, Callback cb) {
		super(a, cb);
		owner = ref;
	}

	@Override
	public final Object execute() {
		return owner.dataService.queryNewHouseMenuCount();
	}
}
