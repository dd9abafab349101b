/*
 * Fetches one page for the PagedApiTask base, passing an area id and a keyword fixed at
 * construction, plus the page number and size from the base, to dataService.queryCommentNewest.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class PagedQueryTask extends PagedApiTask {
	final DataProvider owner;
	private final int areaId;
	private final String keyword;

	PagedQueryTask(DataProvider ref, Activity a, Callback cb, int aid, String kw) {
		super(a, cb);
		owner = ref;
		areaId = aid;
		keyword = kw;
	}

	@Override
	public final Object fetchPage(int page, int pageSize) {
		return owner.dataService.queryCommentNewest(areaId, keyword, page, pageSize);
	}
}
