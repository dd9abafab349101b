package com.amap.mapapi.poisearch;

import android.content.Context;

import com.amap.mapapi.core.AMapException;
import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.core.PoiItem;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap SDK's PoiSearch (the SDK and its POI service can't be had, and the
 * callers name no URL for it): a search of a keyword within a bound, asked of the servers'
 * stand-in at http://map.example/poi/around (the stored places whose keyword or name holds the
 * keyword, nearest first). A search that cannot be answered throws, as the SDK's does.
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
		StringBuilder url = new StringBuilder("http://map.example/poi/around?keyword=")
				.append(URLEncoder.encode(query.query == null ? "" : query.query, StandardCharsets.UTF_8));
		if (bound != null)
			url.append("&lat=").append(bound.center.getLatitudeE6() / 1e6).append("&lng=").append(bound.center.getLongitudeE6() / 1e6)
					.append("&distance=").append(bound.radiusInMeters / 1000.0);
		List<PoiItem> found = new ArrayList<PoiItem>();
		try (InputStream in = new URL(url.toString()).openStream()) {
			JsonObject reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
			for (JsonElement e : reply.getAsJsonArray("response")) {
				JsonObject place = e.getAsJsonObject();
				found.add(new PoiItem(new GeoPoint((int) (place.get("Lat").getAsDouble() * 1e6), (int) (place.get("Lng").getAsDouble() * 1e6)),
						place.get("Name").getAsString(), place.get("Address").getAsString()));
			}
		} catch (IOException | RuntimeException ex) {
			throw new AMapException("poi search failed: " + ex.getMessage());
		}
		return new PoiPagedResult(pageSize, found);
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
