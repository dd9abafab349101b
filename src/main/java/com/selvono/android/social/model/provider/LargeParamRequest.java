/*
 * Carries fifteen values, thirteen ints and two doubles, from the constructor to submitHouseForm
 * unchanged and in the same order, and returns what that call gives.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class LargeParamRequest extends ActivityTask {
	private final int typeId;
	private final int pageSize;
	private final int status;
	private final int sortMode;
	private final int flagA;
	private final int flagB;
	private final int flagC;
	private final int flagD;
	private final double radius;
	private final int level;
	private final int rank;
	private final double ratio;
	private final int stateA;
	private final int stateB;
	private final int stateC;
	final DataProvider owner;

	/**
	 * The thirteen int parameters can be swapped without a compile error; only radius and ratio
	 * are doubles, at positions nine and twelve. Keep the constructor, the fields and the
	 * submitHouseForm call in the same order.
	 */
	LargeParamRequest(final DataProvider provider, final Activity activity, final Callback callback, final int typeId,
	        final int pageSize, final int status, final int sortMode, final int flagA, final int flagB, final int flagC,
	        final int flagD, final double radius, final int level, final int rank, final double ratio,
	        final int stateA, final int stateB, final int stateC) {
		super(activity, callback);
		this.owner = provider;
		this.typeId = typeId;
		this.pageSize = pageSize;
		this.status = status;
		this.sortMode = sortMode;
		this.flagA = flagA;
		this.flagB = flagB;
		this.flagC = flagC;
		this.flagD = flagD;
		this.radius = radius;
		this.level = level;
		this.rank = rank;
		this.ratio = ratio;
		this.stateA = stateA;
		this.stateB = stateB;
		this.stateC = stateC;
	}

	@Override
	public Object fetch() {
		// Nothing is checked or defaulted here, so zero or out-of-range values reach
		// submitHouseForm as given.
		return this.owner.dataService.submitHouseForm(this.typeId, this.pageSize, this.status, this.sortMode, this.flagA,
		        this.flagB, this.flagC, this.flagD, this.radius, this.level, this.rank, this.ratio,
		        this.stateA, this.stateB, this.stateC);
	}
}
