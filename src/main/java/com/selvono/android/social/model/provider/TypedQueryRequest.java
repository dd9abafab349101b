/*
 * Sends a query string, an int type and a name to submitTextEntry unchanged, in constructor order,
 * and returns the result.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class TypedQueryRequest extends ActivityTask {
	private final String query;
	private final int type;
	private final String name;
	final DataProvider owner;

	/**
	 * The int type sits between the two Strings, so swapping query and name still compiles.
	 */
	TypedQueryRequest(final DataProvider provider, final Activity activity, final Callback callback,
	        final String query, final int type, final String name) {
		super(activity, callback);
		this.owner = provider;
		this.query = query;
		this.type = type;
		this.name = name;
	}

	@Override
	public Object fetch() {
		return this.owner.dataService.submitTextEntry(this.query, this.type, this.name);
	}
}
