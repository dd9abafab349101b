package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for ShareSDK's PlatformDb (the SDK can't be had): the account a platform holds on
 * this device after sign-in, kept in the app's SharedPreferences, one file per platform.
 */
public class PlatformDb {
	private static final String USER_ID = "id";
	private final SharedPreferences prefs;

	PlatformDb(Context context, String platformName) {
		prefs = context.getSharedPreferences("sharesdk_" + platformName, Context.MODE_PRIVATE);
	}

	public String getUserId() {
		return prefs.getString(USER_ID, null);
	}

	boolean hasAccount() {
		return getUserId() != null;
	}

	/** Stores a signed-in account's fields; "id" is its user id. */
	void store(Map<String, String> fields) {
		SharedPreferences.Editor editor = prefs.edit().clear();
		for (Map.Entry<String, String> e : fields.entrySet())
			editor.putString(e.getKey(), e.getValue());
		editor.commit();
	}

	HashMap<String, Object> fields() {
		return new HashMap<String, Object>(prefs.getAll());
	}

	void removeAccount() {
		prefs.edit().clear().commit();
	}
}
