/*
 * Passes the houseId given at construction to dataService.queryHouseDetail and returns that call's
 * result unchanged as the task outcome.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class IdQueryTask2 extends ActivityTask {
	final DataProvider owner;
	private final int houseId;

	IdQueryTask2(DataProvider ref, Activity a, Callback cb, int h) {
		super(a, cb);
		owner = ref;
		houseId = h;
	}

	@Override
	public final Object execute() {
		return owner.dataService.queryHouseDetail(houseId);
	}
}
