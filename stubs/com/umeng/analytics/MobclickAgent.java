/*
 * Stands in for Umeng's analytics agent. There is no analytics service here: page start and end
 * reports are dropped.
 */
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {

	private MobclickAgent() {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
