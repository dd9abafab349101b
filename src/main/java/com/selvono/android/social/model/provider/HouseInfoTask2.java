/*
 * Passes the loupanId given at construction to dataService.queryUserSigned and returns that call's
 * result unchanged as the task outcome.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class HouseInfoTask2 extends ActivityTask {
	final DataProvider owner;
	private final int loupanId;

	HouseInfoTask2(DataProvider ref, Activity a, Callback cb, int lid) {
		super(a, cb);
		owner = ref;
		loupanId = lid;
	}

	@Override
	public final Object execute() {
		return owner.dataService.queryUserSigned(loupanId);
	}
}
