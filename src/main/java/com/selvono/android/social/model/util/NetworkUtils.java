/*
 * Answers connectivity questions from the network that ConnectivityManager reports as active. A
 * missing manager or no active network counts as offline. isConnected is the same check as
 * isNetworkAvailable.
 */
package com.selvono.android.social.model.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state as the device reports it.
 */
public final class NetworkUtils {

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static boolean isWifiConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		// Only the active network counts, so a Wi-Fi link that is up while another network is the
		// active one returns false.
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	public static boolean isConnected(Context context) {
		return isNetworkAvailable(context);
	}
}
