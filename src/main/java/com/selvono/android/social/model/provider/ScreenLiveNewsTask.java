/*
 * Paged task that queries live news for a keyword fixed at construction. It passes the page and
 * size PagedApiTask supplies on each fetch, so the keyword stays the same while paging varies.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class ScreenLiveNewsTask extends PagedApiTask {
	private final String keyword;
    final InformationProviderImpl outer;

    ScreenLiveNewsTask(final InformationProviderImpl outer,final Activity activity, 
            final Callback callback, final String keyword) {
        super(activity, callback);
        this.outer = outer;
        this.keyword = keyword;
    }

	@Override
	public final Object fetchPage(final int page, final int size) {
		return outer.service.queryLiveNews(keyword, page, size);
	}

}
