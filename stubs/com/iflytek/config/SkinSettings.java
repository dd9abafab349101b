package com.iflytek.config;

/**
 * Stand-in for the speech SDK's SkinSettings (the SDK can't be had): where in the app's assets a
 * custom skin for the speech panels lies; null keeps the built-in skin.
 */
public final class SkinSettings {
	public static String skinPath = null;

	private SkinSettings() {
	}
}
