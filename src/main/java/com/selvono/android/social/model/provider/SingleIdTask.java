/*
 * Passes the string key given at construction to dataService.queryEntityByCode and returns that
 * call's result unchanged as the task outcome.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class SingleIdTask extends ActivityTask {
	final DataProvider owner;
	private final String key;

	SingleIdTask(DataProvider ref, Activity a, Callback cb, String k) {
		super(a, cb);
		owner = ref;
		key = k;
	}

	@Override
	public final Object execute() {
		return owner.dataService.queryEntityByCode(key);
	}
}
