/*
 * Sends an id and three strings, name, type and content, to queryEntityByTriple in constructor
 * order and returns the result.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class QuadParamRequest extends ActivityTask {
	private final int id;
	private final String name;
	private final String type;
	private final String content;
	final DataProvider owner;

	/**
	 * The three String parameters can be swapped without a compile error; a swap would send each
	 * value under the wrong name.
	 */
	QuadParamRequest(final DataProvider provider, final Activity activity, final Callback callback, final int id,
	        final String name, final String type, final String content) {
		super(activity, callback);
		this.owner = provider;
		this.id = id;
		this.name = name;
		this.type = type;
		this.content = content;
	}

	@Override
	public Object fetch() {
		return this.owner.dataService.queryEntityByTriple(this.id, this.name, this.type, this.content);
	}
}
