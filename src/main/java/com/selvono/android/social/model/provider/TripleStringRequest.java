package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

/**
 * Passes key, value and extra to queryEntityByNames; differs from TripleStringQueryRequest only in
 * calling that method instead of submitStringEntry.
 */
final class TripleStringRequest extends ActivityTask {
	private final String key;
	private final String value;
	private final String extra;
	final DataProvider owner;

	TripleStringRequest(final DataProvider provider, final Activity activity, final Callback callback,
	        final String key, final String value, final String extra) {
		super(activity, callback);
		this.owner = provider;
		this.key = key;
		this.value = value;
		this.extra = extra;
	}

	@Override
	public Object fetch() {
		return this.owner.dataService.queryEntityByNames(this.key, this.value, this.extra);
	}
}
