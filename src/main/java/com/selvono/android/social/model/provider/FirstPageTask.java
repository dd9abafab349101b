/*
 * Asks the owning DataProvider's dataService.queryEntityByIds for a single page and returns the
 * result unchanged.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class FirstPageTask extends ActivityTask {
	final DataProvider owner;
	private final int pageNo;
	private final int pageSize;

	FirstPageTask(DataProvider ref, Activity a, Callback cb, int pageNum) {
		super(a, cb);
		owner = ref;
		pageNo = pageNum;
		// The page size is fixed at 1, so pageNum 3 requests exactly one item at page 3.
		pageSize = 1;
	}

	@Override
	public final Object execute() {
		return owner.dataService.queryEntityByIds(pageNo, pageSize);
	}
}
