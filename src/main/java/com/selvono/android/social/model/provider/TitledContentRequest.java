/*
 * Passes an id, a title and a content string to queryEntityByPair in that order and returns the
 * result.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class TitledContentRequest extends ActivityTask {
	private final String title;
	private final String content;
	private final int id;
	final DataProvider owner;

	/**
	 * Title and content are both Strings, so swapping them compiles without error and sends each
	 * under the other's name.
	 */
	TitledContentRequest(final DataProvider provider, final Activity activity, final Callback callback, final int id,
	        final String title, final String content) {
		super(activity, callback);
		this.owner = provider;
		this.id = id;
		this.title = title;
		this.content = content;
	}

	@Override
	public Object fetch() {
		return this.owner.dataService.queryEntityByPair(this.id, this.title, this.content);
	}
}
