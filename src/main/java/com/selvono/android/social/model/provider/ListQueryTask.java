/*
 * Passes a type, a keyword, a city id, a page number and a sort string, all set at construction,
 * to dataService.queryCommentNewestBack and returns that call's result unchanged.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class ListQueryTask extends ActivityTask {
	final DataProvider owner;
	private final int type;
	private final String keyword;
	private final int cityId;
	private final int pageNo;
	private final String sortBy;

	ListQueryTask(DataProvider ref, Activity a, Callback cb, int t, String kw, int cid, int pn, String sort) {
		super(a, cb);
		owner = ref;
		type = t;
		keyword = kw;
		cityId = cid;
		pageNo = pn;
		sortBy = sort;
	}

	@Override
	public final Object execute() {
		return owner.dataService.queryCommentNewestBack(type, keyword, cityId, pageNo, sortBy);
	}
}
