package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * Part of the stand-in for the app's servers (see {@link Backend}): the reverse geocoder at
 * maps.google.com/maps/api/geocode/json?latlng=lat,lng (GoogleGeocoder). It answers from the
 * stored cities: the district (Lat, Lng) nearest the point, its city and province, in the
 * geocoder's own JSON ({"status", "results":[{"formatted_address", "address_components"}]}).
 */
final class Geocoder {
	private Geocoder() {
	}

	/**
	 * The request's key is never checked here, unlike Google's geocoder, which answers
	 * REQUEST_DENIED without a valid key.
	 */
	static Reply reverse(Table cities, Request r) {
		JsonObject reply = new JsonObject();
		JsonArray results = new JsonArray();
		reply.add("results", results);
		String[] latlng = r.get("latlng", "").split(",");
		JsonObject bestCity = null;
		JsonObject bestDistrict = null;
		if (latlng.length == 2) {
			try {
				double lat = Double.parseDouble(latlng[0].trim());
				double lng = Double.parseDouble(latlng[1].trim());
				double best = Double.MAX_VALUE;
				for (JsonObject city : cities.select(c -> c.has("Lat") && c.has("Lng"))) {
					JsonElement districts = city.get("Districts");
					JsonArray places = new JsonArray();
					if (districts != null && districts.isJsonArray()) {
						places.addAll(districts.getAsJsonArray());
					}
					if (places.isEmpty()) {
						places.add(city);
					}
					for (JsonElement e : places) {
						JsonObject place = e.getAsJsonObject();
						if (!place.has("Lat") || !place.has("Lng")) {
							continue;
						}
						double dy = place.get("Lat").getAsDouble() - lat;
						double dx = (place.get("Lng").getAsDouble() - lng) * Math.cos(Math.toRadians(lat));
						double d = dx * dx + dy * dy;
						if (d < best) {
							best = d;
							bestCity = city;
							bestDistrict = place == city ? null : place;
						}
					}
				}
			} catch (NumberFormatException e) {
				bestCity = null;
			}
		}
		if (bestCity == null) {
			reply.addProperty("status", latlng.length == 2 ? "ZERO_RESULTS" : "INVALID_REQUEST");
		} else {
			JsonArray components = new JsonArray();
			StringBuilder formatted = new StringBuilder("中国");
			String province = Store.text(bestCity.get("Province"));
			String city = Store.text(bestCity.get("Name"));
			String district = bestDistrict == null ? null : Store.text(bestDistrict.get("Name"));
			if (district != null) {
				components.add(component(district, "sublocality"));
			}
			components.add(component(city, "locality"));
			if (province != null) {
				components.add(component(province, "administrative_area_level_1"));
			}
			components.add(component("中国", "country"));
			if (province != null && !province.equals(city)) {
				formatted.append(province);
			}
			formatted.append(city);
			if (district != null) {
				formatted.append(district);
			}
			// This result holds only address_components and formatted_address, and a reply has at
			// most one result; Google's geocoder also gives each result geometry, place_id and
			// types, and often returns several results.
			JsonObject result = new JsonObject();
			result.add("address_components", components);
			result.addProperty("formatted_address", formatted.toString());
			results.add(result);
			reply.addProperty("status", "OK");
		}
		return Reply.bytes(200, "application/json; charset=utf-8", Reply.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
	}

	private static JsonObject component(String name, String type) {
		JsonObject c = new JsonObject();
		c.addProperty("long_name", name);
		c.addProperty("short_name", name);
		JsonArray types = new JsonArray();
		types.add(type);
		if ("sublocality".equals(type) || "locality".equals(type) || type.startsWith("administrative")) {
			types.add("political");
		}
		c.add("types", types);
		return c;
	}
}
