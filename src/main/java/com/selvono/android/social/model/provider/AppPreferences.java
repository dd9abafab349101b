/*
 * Wraps two private SharedPreferences files, Configuration and persistence, behind string get, put
 * and remove calls. The config methods act on the first file and putValue and getValue on the
 * second; each method is synchronized on the instance.
 */
package com.selvono.android.social.model.provider;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppPreferences {
	public AppPreferences(Context context) {
		if (context == null) {
			// A null context fails here rather than at the first read or write.
			throw new NullPointerException("context == null");
		}
		this.context = context;
		this.configPrefs = this.context.getSharedPreferences("Configuration", Context.MODE_PRIVATE);
		this.persistencePrefs = this.context.getSharedPreferences("persistence", Context.MODE_PRIVATE);
	}
	
	public final synchronized void putConfigValue(String key, String value) {
		if (key == null) {
			throw new NullPointerException("name == null");
		}
		// commit writes to storage synchronously, so the value is saved before the call returns.
		this.configPrefs.edit().putString(key, value).commit();
	}
	
	public final synchronized void removeConfigValue(String key) {
		if (key == null) {
			throw new NullPointerException("name == null");
		}
		this.configPrefs.edit().remove(key).commit();
	}
	
	public final synchronized String getConfigValue(String key) {
		if (key == null) {
			throw new NullPointerException("name == null");
		}
		// Returns null for a key never stored, so callers can tell absent from an empty string.
		return configPrefs.getString(key, null);
	}
	
	public final synchronized void clearConfig() {
		this.configPrefs.edit().clear().commit();
	}
	
	public final synchronized void putValue(String key, String value) {
		if (key == null) {
			throw new NullPointerException("name == null");
		}
		this.persistencePrefs.edit().putString(key, value).commit();
	}
	
	public final synchronized String getValue(String key) {
		if (key == null) {
			throw new NullPointerException("name == null");
		}
		// Same null-for-missing rule as getConfigValue, read from the persistence file.
		return persistencePrefs.getString(key, null);
	}
	
	private Context context;
	private SharedPreferences configPrefs;
	private SharedPreferences persistencePrefs;
}
