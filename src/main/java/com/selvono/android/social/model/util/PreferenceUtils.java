package com.selvono.android.social.model.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Strings kept in the app's default shared preferences (form values, cached replies).
 */
public final class PreferenceUtils {

	private PreferenceUtils() {
	}

	/**
	 * Empty when the key was never stored.
	 */
	public static String getString(String key, Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
	}

	public static void putString(String key, String value, Context context) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
	}
}
