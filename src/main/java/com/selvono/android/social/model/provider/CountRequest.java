/*
 * Returns queryConsultantById from the owner's dataService, using the id fixed at construction,
 * each time fetch runs.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class CountRequest extends ActivityTask {
	private final int id;
	final DataProvider owner;

	CountRequest(final DataProvider provider, final Activity activity, final Callback callback, final int id) {
		super(activity, callback);
		this.owner = provider;
		this.id = id;
	}

	@Override
	public Object fetch() {
		return this.owner.dataService.queryConsultantById(this.id);
	}
}
