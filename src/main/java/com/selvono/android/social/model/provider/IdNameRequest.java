/*
 * Passes an id and a name, both fixed at construction, to queryEntityByKey on the owner's
 * dataService and returns its result.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class IdNameRequest extends ActivityTask {
	private final String name;
	private final int id;
	final DataProvider owner;

	/**
	 * The constructor takes id before name, matching queryEntityByKey; both are passed through
	 * unchanged.
	 */
	IdNameRequest(final DataProvider provider, final Activity activity, final Callback callback, final int id,
	        final String name) {
		super(activity, callback);
		this.owner = provider;
		this.id = id;
		this.name = name;
	}

	@Override
	public Object fetch() {
		// The fields are final, so every fetch repeats the same call.
		return this.owner.dataService.queryEntityByKey(this.id, this.name);
	}
}
