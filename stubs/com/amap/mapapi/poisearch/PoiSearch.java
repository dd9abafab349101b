package com.amap.mapapi.poisearch;

import android.content.Context;

import com.amap.mapapi.core.AMapException;
import com.amap.mapapi.core.GeoPoint;

/**
 * Stand-in for the AMap SDK's PoiSearch (the SDK and its POI service can't be had, and the
 * callers name no URL for it): a search of a keyword and category within a bound. With no POI
 * service to ask, nothing is found: every page of the result is empty, and the callers take their
 * "no results" path.
 */
public class PoiSearch {
	private final Query query;
	private SearchBound bound;
	private int pageSize = 10;

	public PoiSearch(Context context, Query query) {
		this.query = query;
	}

	public void setBound(SearchBound bound) {
		this.bound = bound;
	}

	public void setPageSize(int size) {
		this.pageSize = size;
	}

	public PoiPagedResult searchPOI() throws AMapException {
		if (query == null)
			throw new AMapException("nothing to search for");
		return new PoiPagedResult(pageSize);
	}

	/** What to look for: a keyword and a category ("a|b|" lists several). */
	public static class Query {
		final String query;
		final String category;

		public Query(String query, String category) {
			this.query = query;
			this.category = category;
		}
	}

	/** Where to look: within a radius in metres of a centre. */
	public static class SearchBound {
		final GeoPoint center;
		final int radiusInMeters;

		public SearchBound(GeoPoint center, int radiusInMeters) {
			this.center = center;
			this.radiusInMeters = radiusInMeters;
		}
	}
}
