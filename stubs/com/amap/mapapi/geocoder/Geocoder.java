package com.amap.mapapi.geocoder;

import android.content.Context;
import android.location.Address;

import com.amap.mapapi.core.AMapException;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the AMap SDK's Geocoder (the SDK and its geocoding service can't be had, and the
 * callers name no URL for it): a reverse lookup asks the one geocoding service the app names
 * (maps.google.com/maps/api/geocode/json, the servers' stand-in answers it) and gives each result
 * as an Address at the asked point; with no answer it finds no address.
 */
public class Geocoder {
	private final Context context;

	public Geocoder(Context context) {
		this.context = context;
	}

	public List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws AMapException {
		if (latitude < -90 || latitude > 90 || longitude < -180 || longitude > 180)
			throw new AMapException("coordinates out of range");
		List<Address> found = new ArrayList<Address>();
		try {
			HttpURLConnection c = (HttpURLConnection) new URL("http://maps.google.com/maps/api/geocode/json?sensor=false&latlng="
					+ latitude + "," + longitude).openConnection();
			JSONArray results;
			try (InputStream in = c.getInputStream()) {
				results = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).optJSONArray("results");
			}
			for (int i = 0; results != null && i < results.length() && i < maxResults; i++) {
				JSONObject result = results.getJSONObject(i);
				Address address = new Address(Locale.CHINA);
				address.setLatitude(latitude);
				address.setLongitude(longitude);
				address.setFeatureName(result.optString("formatted_address"));
				JSONArray parts = result.optJSONArray("address_components");
				for (int j = 0; parts != null && j < parts.length(); j++) {
					String name = parts.getJSONObject(j).optString("long_name");
					String types = parts.getJSONObject(j).optJSONArray("types").toString();
					if (types.contains("\"sublocality\"")) {
						address.setSubLocality(name);
					} else if (types.contains("\"locality\"")) {
						address.setLocality(name);
					} else if (types.contains("administrative_area_level_1")) {
						address.setAdminArea(name);
					} else if (types.contains("country")) {
						address.setCountryName(name);
					}
				}
				found.add(address);
			}
		} catch (IOException | JSONException e) {
			throw new AMapException(e.getMessage());
		}
		return found;
	}
}
