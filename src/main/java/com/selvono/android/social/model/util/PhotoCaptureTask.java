/*
 * Background task that saves a bitmap to a new media file on external storage, then asks the media
 * scanner to index it. The constructor fixes the output URI, call() writes the bitmap there and
 * returns that URI, and onComplete() broadcasts the scan request.
 */
package com.selvono.android.social.model.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.IFileDao.StoreType;
import com.selvono.android.social.model.provider.ActivityTask;
import com.selvono.android.social.model.provider.StorageFileDao;
import com.selvono.android.social.ui.utils.UIHelper;

final class PhotoCaptureTask extends ActivityTask {

	Uri outputUri;
	private final Context context;
	private final Bitmap bitmap;
	private final Activity activity;

	PhotoCaptureTask(Activity activity, Callback callback, Context context,
			Bitmap bitmap, Activity hostActivity) {
		super(activity, callback);
		// Fixed at construction, so call() and onComplete() refer to the same file.
		this.outputUri = UIHelper.getOutputMediaFileUri(1);
		this.context = context;
		this.bitmap = bitmap;
		this.activity = hostActivity;
	}

	@Override
	public Object call() {
		String imgUrl = outputUri.toString();
		if (imgUrl.startsWith("file://")) {
			imgUrl = imgUrl.substring(7);
		}
		StorageFileDao fileStore = new StorageFileDao(context);
		fileStore.saveBitmap(StoreType.SDCard, imgUrl, bitmap);
		return outputUri;
	}

	@Override
	public void onComplete() {
		// No broadcast is sent when the host activity is absent or finishing.
		if ((activity == null) || activity.isFinishing()) {
			return;
		}
		activity.sendBroadcast(new Intent(
				android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, outputUri));
	}
}
