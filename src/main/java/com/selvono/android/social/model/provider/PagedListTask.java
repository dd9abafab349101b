package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

/**
 * Paged list for one type and keyword, ordered by the given order string.
 */
final class PagedListTask extends PagedApiTask {
	final DataProvider owner;
	private final int typeId;
	private final String keyword;
	private final String order;

	PagedListTask(DataProvider ref, Activity a, Callback cb, int tid, String kw, String ord) {
		super(a, cb);
		owner = ref;
		typeId = tid;
		keyword = kw;
		order = ord;
	}

	@Override
	public final Object fetchPage(int page, int pageSize) {
		return owner.dataService.queryConsultantByName(typeId, keyword, pageSize, order);
	}
}
