/*
 * Reads the installed package's version name from the package manager and the current login token
 * from the model's album store, as two independent static lookups.
 */
package com.selvono.android.social.model.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Login;

public final class AppInfo {

	public static String getVersionName(Context context) {
		PackageInfo pack = null;
		String versionName = null;
		try {
			pack = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			if (pack != null) {
				versionName = pack.versionName;
			}
		} catch (PackageManager.NameNotFoundException e) {
		}

		// A missing package or a null version name both end here, so callers get an unchecked
		// exception and never a null version.
		if (versionName == null) {
			throw new RuntimeException();
		}
		return versionName;
	}
	
	public static String getToken() {
		Login login = ModelManager.getInstance().getAlbumStore().getLogin();
		String token = null;
		// With no login stored the token stays null, so callers must handle a null return.
		if (login != null) {
			token = login.getToken();
		}
		return token;
	}
}
