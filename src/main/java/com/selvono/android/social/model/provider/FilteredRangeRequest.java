package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class FilteredRangeRequest extends ActivityTask {
	private final int id;
	private final int page;
	private final int type;
	private final int status;
	private final int sort;
	private final double radius;
	private final int flagA;
	private final int flagB;
	final DataProvider owner;

	/**
	 * All eight values go to createAssess in constructor order. Only radius is a double; the
	 * seven ints can be swapped without a compile error, so keep both orders matching.
	 */
	FilteredRangeRequest(final DataProvider provider, final Activity activity, final Callback callback, final int id,
	        final int page, final int type, final int status, final int sort, final double radius, final int flagA,
	        final int flagB) {
		super(activity, callback);
		this.owner = provider;
		this.id = id;
		this.page = page;
		this.type = type;
		this.status = status;
		this.sort = sort;
		this.radius = radius;
		this.flagA = flagA;
		this.flagB = flagB;
	}

	@Override
	public Object fetch() {
		return this.owner.dataService.createAssess(this.id, this.page, this.type, this.status, this.sort, this.radius,
		        this.flagA, this.flagB);
	}
}
