/*
 * Fetches one page of a filtered list for the PagedApiTask base, which supplies the page number
 * and size on each call. The filter values are fixed at construction, but the city id is read from
 * the owner at every fetch. Each fetched page is passed, together with the keyword, to
 * AppUtils2.highlightHouseName before it is returned.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.HouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.AppUtils2;

final class HouseWrapperTask extends PagedApiTask {
	final DataProvider owner;
	private final int loupanId;
	private final String keyword;
	private final int sortType;
	private final int minPrice;
	private final int maxPrice;
	private final int roomCount;
	private final int status;
	private final String tag;
	private final String extra;

	HouseWrapperTask(DataProvider ref, Activity a, Callback cb, int lid, String kw, int st, int min, int max, int room,
			String t, String e) {
		super(a, cb);
		owner = ref;
		loupanId = lid;
		keyword = kw;
		sortType = st;
		minPrice = min;
		maxPrice = max;
		roomCount = room;
		// The constructor has no parameter for status, so every page request sends 0.
		status = 0;
		tag = t;
		extra = e;
	}

	@Override
	public final Object fetchPage(int page, int pageSize) {
		// The current city is looked up on each page fetch, so pages fetched after a city change
		// use the new city's id.
		HouseWrapper wrapper = owner.dataService.queryHouseByFilter(owner.getCurrentCity().getId(), loupanId, keyword,
				sortType, minPrice, maxPrice, roomCount, page, pageSize, status, tag, extra);
		// This runs on the same wrapper object that is returned, so whatever it changes is what
		// the caller receives.
		AppUtils2.highlightHouseName(wrapper, keyword);
		return wrapper;
	}
}
