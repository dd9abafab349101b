/*
 * Takes no arguments of its own; fetch returns queryPrizeList from the owner's dataService each
 * time it runs.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class SimpleRequest extends ActivityTask {
	final DataProvider owner;

	SimpleRequest(final DataProvider provider, final Activity activity, final Callback callback) {
		super(activity, callback);
		this.owner = provider;
	}

	@Override
	public Object fetch() {
		return this.owner.dataService.queryPrizeList();
	}
}
