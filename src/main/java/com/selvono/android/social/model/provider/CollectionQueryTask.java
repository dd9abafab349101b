/*
 * Background task that runs a filtered collection query. The category, keyword, author, source,
 * page number, page size and sort order are captured at construction. They are passed in that
 * order to the service, with the extra value slotted between source and the paging values.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class CollectionQueryTask extends ActivityTask {
        private final int categoryId;
        private final String author;
        private final String source;
        private final String extra;
        private final String keyword;
        private final int pageNumber;
        private final int pageSize;
        private final int sortOrder;
        final InformationProviderImpl outer;

	CollectionQueryTask(final InformationProviderImpl outer, final Activity activity,
			final Callback callback,  final int categoryId, String keyword,
			final String author, final String source, final int pageNumber,
			final int pageSize,final int sortOrder) {
		super(activity, callback);
		this.outer = outer;
		this.categoryId = categoryId;
		this.keyword = keyword;
        this.author = author;
		this.source = source;
		// This field is always null, so the service's fifth argument is null for every query built
		// by this task.
		this.extra =null;
		this.pageNumber =pageNumber;
		this.pageSize = pageSize;
		this.sortOrder = sortOrder;
	}

	@Override
	public final Object request() {

		// The argument order must match queryCollection. Keyword comes before author here,
		// although the constructor takes them in the same order, so any reordering changes which
		// filter each value fills.
		return outer.service.queryCollection(categoryId, keyword, author, source, extra,pageNumber,pageSize,sortOrder);
	}
}
