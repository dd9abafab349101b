/*
 * Stores the filter values given at construction and, when executed, passes them in one call to
 * the owning DataProvider's dataService.submitEntityForm, returning its result unchanged. The
 * Activity and Callback go to the ActivityTask base.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class FilteredQueryTask extends ActivityTask {
	final DataProvider owner;
	private final int cityId;
	private final String keyword;
	private final int pageNo;
	private final int pageSize;
	private final int sortType;
	private final int status;
	private final int minPrice;
	private final int maxPrice;
	private final String area;
	private final String tag;
	private final int type;

	FilteredQueryTask(DataProvider ref, Activity a, Callback cb, int cid, String kw, int pn, int ps, int st, int min,
			int max, String ar, String t, int tp) {
		super(a, cb);
		owner = ref;
		cityId = cid;
		keyword = kw;
		pageNo = pn;
		pageSize = ps;
		sortType = st;
		// The constructor has no parameter for status, so every request built here sends 0.
		status = 0;
		minPrice = min;
		maxPrice = max;
		area = ar;
		tag = t;
		type = tp;
	}

	@Override
	public final Object execute() {
		// The arguments are positional, so any change in order must follow submitEntityForm's
		// parameter list.
		return owner.dataService.submitEntityForm(cityId, keyword, pageNo, pageSize, sortType, status, minPrice,
				maxPrice, area, tag, type);
	}
}
