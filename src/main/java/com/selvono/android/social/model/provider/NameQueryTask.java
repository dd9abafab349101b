/*
 * Passes the string given at construction to dataService.verifyInviteCode and returns that call's
 * result unchanged as the task outcome.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class NameQueryTask extends ActivityTask {
	final DataProvider owner;
	private final String keyword;

	NameQueryTask(DataProvider ref, Activity a, Callback cb, String kw) {
		super(a, cb);
		owner = ref;
		keyword = kw;
	}

	@Override
	public final Object execute() {
		return owner.dataService.verifyInviteCode(keyword);
	}
}
