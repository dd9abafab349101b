/*
 * Stands in for the Getui push SDK's build settings (com.igexin.push.config), which the
 * tree's com.igexin.logging.DebugLogger imports. The SDK stood in for is a release build.
 */
package com.igexin.push.config;

public final class BuildConfig {

	public static String buildType = "release";

	private BuildConfig() {
	}
}
