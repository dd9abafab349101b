package com.selvono.android.social.model.face;

import android.app.Activity;
import android.content.Context;

import com.selvono.android.social.model.entity.UpdateWrapper;

/**
 * Results arrive through a Callback. Only getSplashImagePath and isFirstStart return a value directly.
 */
public interface UpdateService {
	String getSplashImagePath(Context context);
	void checkUpdate(Activity activity, Callback<UpdateWrapper> callback);
	void downloadUpdate(Activity activity, Callback<Void> callback, ProgressListener progressListener);
	void sync(Activity activity, Context context, Callback<Void> callback);
	boolean isFirstStart();
	void clearFirstStart();
}
