/*
 * Passes a city id and a boolean flag, both fixed at construction, to dataService.queryEntityFlag
 * and returns that result as the task's outcome.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class FlagQueryTask extends ActivityTask {
	final DataProvider owner;
	private final int cityId;
	private final boolean flag;

	FlagQueryTask(DataProvider ref, Activity a, Callback cb, int cid, boolean f) {
		super(a, cb);
		owner = ref;
		cityId = cid;
		flag = f;
	}

	@Override
	public final Object execute() {
		return owner.dataService.queryEntityFlag(cityId, flag);
	}
}
