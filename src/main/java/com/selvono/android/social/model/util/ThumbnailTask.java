/*
 * Background task whose call() returns AppUtils2.fetchQRCodeInfo for the stored context, width and
 * height, so the work runs off the caller's thread.
 */
package com.selvono.android.social.model.util;

import android.app.Activity;
import android.content.Context;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.ActivityTask;

final class ThumbnailTask extends ActivityTask {

	private final Context context;
	private final long width;
	private final long height;
	
	ThumbnailTask(Activity activity, Callback callback, Context context,
			long width, long height) {
		super(activity, callback);
		this.context = context;
		this.width = width;
		this.height = height;
	}

	@Override
	public Object call() {
		return AppUtils2.fetchQRCodeInfo(context, width, height);
	}
	
}
