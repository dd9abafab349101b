package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

/**
 * Holds a start index and count set at construction and passes both unchanged to removeEntrustedHouse
 * on fetch.
 */
final class IndexedRequest extends ActivityTask {
	private final int start;
	private final int count;
	final DataProvider owner;

	IndexedRequest(final DataProvider provider, final Activity activity, final Callback callback, final int start,
	        final int count) {
		super(activity, callback);
		this.owner = provider;
		this.start = start;
		this.count = count;
	}

	@Override
	public Object fetch() {
		return this.owner.dataService.removeEntrustedHouse(this.start, this.count);
	}
}
