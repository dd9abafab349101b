/*
 * Stands in for Umeng's update agent. The app checks for new versions itself (its own update
 * service), so this check does nothing.
 */
package com.umeng.update;

import android.content.Context;

public final class UmengUpdateAgent {

	private UmengUpdateAgent() {
	}

	public static void update(Context context) {
	}
}
