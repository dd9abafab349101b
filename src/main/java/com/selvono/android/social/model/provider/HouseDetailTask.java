/*
 * Passes the loupanId given at construction to dataService.querySignature and returns that call's
 * result unchanged as the task outcome.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class HouseDetailTask extends ActivityTask {
	final DataProvider owner;
	private final int loupanId;

	HouseDetailTask(DataProvider ref, Activity a, Callback cb, int lid) {
		super(a, cb);
		owner = ref;
		loupanId = lid;
	}

	@Override
	public final Object execute() {
		return owner.dataService.querySignature(loupanId);
	}
}
