package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

/**
 * Same fields as TripleStringRequest, but fetch goes through submitStringEntry; keep the key, value,
 * extra order in both constructor and call.
 */
final class TripleStringQueryRequest extends ActivityTask {
	private final String key;
	private final String value;
	private final String extra;
	final DataProvider owner;

	TripleStringQueryRequest(final DataProvider provider, final Activity activity, final Callback callback,
	        final String key, final String value, final String extra) {
		super(activity, callback);
		this.owner = provider;
		this.key = key;
		this.value = value;
		this.extra = extra;
	}

	@Override
	public Object fetch() {
		return this.owner.dataService.submitStringEntry(this.key, this.value, this.extra);
	}
}
