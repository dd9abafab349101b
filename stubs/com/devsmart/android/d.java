/*
 * Stands in for com.devsmart.android.d, the obfuscated string helper of the devsmart Android
 * utilities the app was built with: a(s) tells whether a string holds nothing.
 */
package com.devsmart.android;

public final class d {

	private d() {
	}

	/** True when s is null or has no characters. */
	public static boolean a(String s) {
		return s == null || s.length() == 0;
	}
}
