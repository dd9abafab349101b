/*
 * Runs one no-argument call, queryInviteCode, on the owning DataProvider's dataService and returns
 * that result as the task's outcome.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class SimpleFetchTask extends ActivityTask {
	final DataProvider owner;

	SimpleFetchTask(DataProvider ref, Activity a, Callback cb) {
		super(a, cb);
		owner = ref;
	}

	@Override
	public final Object execute() {
		return owner.dataService.queryInviteCode();
	}
}
