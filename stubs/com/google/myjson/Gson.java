/*
 * Stands in for com.google.myjson.Gson, the repackaged copy of Gson the app was built with. It
 * hands each call on to the served com.google.code.gson:gson.
 */
package com.google.myjson;

public final class Gson {

	private final com.google.gson.Gson gson = new com.google.gson.Gson();

	public <T> T fromJson(String json, Class<T> classOfT) {
		return gson.fromJson(json, classOfT);
	}

	public String toJson(Object src) {
		return gson.toJson(src);
	}
}
