package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class IdRequestAlt extends ActivityTask {
	private final int id;
	final DataProvider owner;

	IdRequestAlt(final DataProvider provider, final Activity activity, final Callback callback, final int id) {
		super(activity, callback);
		this.owner = provider;
		this.id = id;
	}

	@Override
	public Object fetch() {
		// Calls queryPriceHistory rather than queryEntityByPosition, which is what sets it apart from IdRequest.
		return this.owner.dataService.queryPriceHistory(this.id);
	}
}
