/*
 * Detects a first start by comparing the version name stored in preferences with the running app's
 * version name, and records the current one when asked. Update checks, package downloads and
 * advertisement sync each run as an async task that gets this object as its owner. The check task
 * stores the parsed reply in updateInfo, and the download task reads the package URL from it, so
 * checkUpdate has to finish before downloadUpdate. The splash image path comes from preferences
 * and is mapped to its cached location.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.selvono.android.social.model.entity.UpdateWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.ProgressListener;
import com.selvono.android.social.model.face.UpdateService;
import com.selvono.android.social.model.util.AppInfo;
import com.selvono.android.social.model.util.AppUtils2;
import com.selvono.android.social.ui.plugin.video.VideoCacheManager;

/**
 * Update checks and downloads go through the shared update endpoint. The first-start flag is the version
 * name saved under "OLD_VERSIONCODE".
 */
public final class AppUpdater implements UpdateService
{
	Context context;
	ContextProvider requester;
	/**
	 * Written by UpdateCheckTask and read by UpdateDownloadTask; it stays null until a check has
	 * completed.
	 */
	UpdateWrapper updateInfo;

	public AppUpdater(Context context)
	{
		this.context = context;
		requester = new ContextProvider(context);
	}

	@Override
	public final boolean isFirstStart()
	{
		AppPreferences preferences = new AppPreferences(context);
		String oldVersionCode = preferences.getValue("OLD_VERSIONCODE");
		String newVersionCode = AppInfo.getVersionName(context);
		// The comparison starts from the current version, so a missing stored value (null) gives
		// false here and counts as a first start instead of throwing.
		if (newVersionCode.equals(oldVersionCode))
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	@Override
	public final void clearFirstStart()
	{
		AppPreferences preferences = new AppPreferences(context);
		// After this call isFirstStart returns false until the app's version name changes.
		preferences.putValue("OLD_VERSIONCODE", AppInfo.getVersionName(context));
	}

	@Override
	public final void checkUpdate(Activity activity, Callback<UpdateWrapper> callback)
	{
		UpdateCheckTask task = new UpdateCheckTask(this, activity, callback);
		AppUtils2.executeAsyncTask(task, new Void[0]);
	}

	@Override
	public final void downloadUpdate(Activity activity, Callback<Void> callback, ProgressListener listener)
	{
		UpdateDownloadTask task = new UpdateDownloadTask(this, activity, callback, listener);
		AppUtils2.executeAsyncTask(task, new Void[0]);
	}

	@Override
	public final void sync(Activity activity, Context context, Callback<Void> callback)
	{
		AdvertisementLoader loader = new AdvertisementLoader(this, activity, callback, context);
		AppUtils2.executeAsyncTask(loader, new Void[0]);
	}

	@Override
	public final String getSplashImagePath(Context context)
	{
		AppPreferences preferences = new AppPreferences(context);
		String path = preferences.getValue("AD_IMAGE_PATH");
		// A null or empty stored path means no splash image has been saved, and callers get null.
		if (TextUtils.isEmpty(path))
		{
			return null;
		}
		else
		{
			return VideoCacheManager.getCachedPath(path);
		}
	}
}
