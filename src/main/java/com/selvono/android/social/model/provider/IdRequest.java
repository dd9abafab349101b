package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

/**
 * Looks up one record by id through queryEntityByPosition; the id is fixed at construction.
 */
final class IdRequest extends ActivityTask {
	private final int id;
	final DataProvider owner;

	IdRequest(final DataProvider provider, final Activity activity, final Callback callback, final int id) {
		super(activity, callback);
		this.owner = provider;
		this.id = id;
	}

	@Override
	public Object fetch() {
		return this.owner.dataService.queryEntityByPosition(this.id);
	}
}
