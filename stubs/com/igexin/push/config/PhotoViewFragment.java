/*
 * Stands in for the Getui push SDK's build settings (com.igexin.push.config), under the name the
 * tree's com.igexin.logging.DebugLogger imports. The SDK stood in for is a release build.
 */
package com.igexin.push.config;

public final class PhotoViewFragment {

	public static String buildType = "release";

	private PhotoViewFragment() {
	}
}
