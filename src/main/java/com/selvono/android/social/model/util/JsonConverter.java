/*
 * Turns a nested HashMap of String keys into JSON text. It recurses into HashMap values as JSON
 * objects and ArrayList values as JSON arrays at any depth, and passes other values to org.json
 * unchanged.
 */
package com.selvono.android.social.model.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonConverter {
	public final String toJson(HashMap<String, Object> pairs) {
		// Any failure, including a null map, is printed and produces an empty string instead of an
		// exception.
		String json = "";
		try {
			json = toJsonObject(pairs).toString();
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return json;
	}

	private JSONObject toJsonObject(HashMap<String, Object> pairs) throws JSONException {
		JSONObject jObject = new JSONObject();

		for (Map.Entry<String, Object> pair : pairs.entrySet()) {
			Object realValue = pair.getValue();

			// Only HashMap and ArrayList are recognised here; other Map or List types reach
			// JSONObject.put as they are.
			if (realValue instanceof HashMap<?, ?>) {
				@SuppressWarnings("unchecked")
				HashMap<String, Object> inner = (HashMap<String, Object>) realValue;
				realValue = toJsonObject(inner);
			} else if (realValue instanceof ArrayList<?>) {
				@SuppressWarnings("unchecked")
				ArrayList<Object> list = (ArrayList<Object>) realValue;
				realValue = toJsonArray(list);
			}

			// JSONObject.put with a null value removes the key, so null entries are left out of
			// the output.
			jObject.put(pair.getKey(), realValue);
		}

		return jObject;
	}

	@SuppressWarnings("unchecked")
	private JSONArray toJsonArray(ArrayList<Object> list) throws JSONException {
		JSONArray jArray = new JSONArray();

		for (Object value : list) {
			// Array elements get the same recursive treatment as map values, so lists of maps and
			// lists of lists nest correctly.
			if (value instanceof HashMap) {
				value = toJsonObject((HashMap<String, Object>) value);
			} else if (value instanceof ArrayList) {
				value = toJsonArray((ArrayList<Object>) value);
			}

			jArray.put(value);
		}

		return jArray;
	}

}
