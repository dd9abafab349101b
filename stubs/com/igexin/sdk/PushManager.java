/*
 * Stands in for the Getui push SDK's PushManager. There is no push service here: initialize starts
 * nothing, so no client id and no message ever arrives.
 */
package com.igexin.sdk;

import android.content.Context;

public final class PushManager {

	private static final PushManager INSTANCE = new PushManager();

	private PushManager() {
	}

	public static PushManager getInstance() {
		return INSTANCE;
	}

	public void initialize(Context context) {
	}
}
