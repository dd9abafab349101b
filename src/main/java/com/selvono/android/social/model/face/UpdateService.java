package com.selvono.android.social.model.face;

import android.app.Activity;
import android.content.Context;

import com.selvono.android.social.model.entity.UpdateWrapper;

/**
 * Results arrive through a Callback. Only getVersionName and isUpdating return a value directly.
 */
public interface UpdateService {
	String getVersionName(Context context);
	void checkUpdate(Activity activity, Callback<UpdateWrapper> callback);
	void downloadUpdate(Activity activity, Callback<Void> callback, ProgressListener progressListener);
	void downloadAndInstall(Activity activity, Context context, Callback<Void> callback);
	boolean isUpdating();
	void cancelUpdate();
}
