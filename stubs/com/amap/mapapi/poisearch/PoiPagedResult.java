package com.amap.mapapi.poisearch;

import com.amap.mapapi.core.AMapException;
import com.amap.mapapi.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap SDK's PoiPagedResult (the SDK and its POI service can't be had): the
 * pages of a PoiSearch, pageSize items each, holding the places the search found.
 */
public class PoiPagedResult {
	private final List<PoiItem> items = new ArrayList<PoiItem>();
	private final int pageSize;

	PoiPagedResult(int pageSize, List<PoiItem> found) {
		this.pageSize = pageSize;
		items.addAll(found);
	}

	/** Page numbers start at 1; a page past the end is empty. */
	public List<PoiItem> getPage(int pageNumber) throws AMapException {
		if (pageNumber < 1)
			throw new AMapException("page numbers start at 1");
		int from = Math.min(items.size(), (pageNumber - 1) * pageSize);
		int to = Math.min(items.size(), from + pageSize);
		return new ArrayList<PoiItem>(items.subList(from, to));
	}
}
