/*
 * Runs in the background to send the running app's version name to the update endpoint through the
 * owner's ContextProvider. It parses the reply into an UpdateWrapper and stores that on the owner,
 * where the download task later reads the package URL. The same object is returned as the task
 * result.
 */
package com.selvono.android.social.model.provider;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.UpdateWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.AppInfo;

import java.util.HashMap;
import java.util.Map;

final class UpdateCheckTask extends ActivityTask
{
	final AppUpdater owner;

	UpdateCheckTask(AppUpdater appUpdater, android.app.Activity activity, Callback callback)
	{
		super(activity, callback);
		owner = appUpdater;
	}

	@Override
	public final Object doInBackground()
	{
		AppUpdater appUpdater = owner;
		ContextProvider contextProvider = owner.requester;
		String versionName = AppInfo.getVersionName(owner.context);
		String url = "http://update.example/API/V1/Upgrade/Android";

		Map<String,Object> parameters = new HashMap<String,Object>();
		parameters.put("version",versionName);

		String result = contextProvider.request(url, null, parameters);
		// Gson returns null for a null or empty reply, and then updateInfo becomes null.
		appUpdater.updateInfo = new Gson().fromJson(result, UpdateWrapper.class);
		return owner.updateInfo;
	}
}
