package com.selvono.android.social.model.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class DeviceIds {
	/**
	 * Returns a string that uniquely identifies this device, or null. If
	 * {@code android.permission.READ_PHONE_STATE} is missing, this method will
	 * throw a {@link SecurityException}.
	 */
	public static String getDeviceId2(Context context) {
		// Fails with an explicit message instead of a bare NullPointerException from
		// getSystemService.
		if (context == null)
			throw new NullPointerException("context == null");
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getDeviceId();
	}
}
