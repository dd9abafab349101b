/*
 * Background task that turns a path string into a Bitmap, choosing the decoder from the path's
 * scheme prefix. call() runs the decode and returns the bitmap as the task result.
 */
package com.selvono.android.social.model.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.ActivityTask;

import java.io.FileNotFoundException;
import java.io.InputStream;

final class BitmapLoadTask extends ActivityTask {

	private final String path;
	private final Context context;

	BitmapLoadTask(Activity activity, Callback callback, String path,
			Context context) {
		super(activity, callback);
		this.path = path;
		this.context = context;
	}

	@Override
	public Object call() {
		return loadBitmap();
	}

	private Bitmap loadBitmap() {
		Bitmap bitmap = null;
		InputStream stream = null;
		// A null path skips every decoder and yields a null bitmap.
		if (path != null) {
			if (path.startsWith("http://")) {
				bitmap = AppUtils2.decodeBitmapUrl(path);
			} else {
				if (path.startsWith("file://")) {
					bitmap = AppUtils2.decodeBitmapFile(path.substring(7,
							path.length()));
				} else {
					if (path.startsWith("content://")) {
						ContentResolver cr = context.getContentResolver();
						Uri uri = Uri.parse(path);
						try {
							stream = cr.openInputStream(uri);
						} catch (FileNotFoundException e) {
							stream = null;
						}
						bitmap = AppUtils2.decodeBitmapStream(stream);
					} else {
						bitmap = AppUtils2.decodeBitmapFile(path);
					}
				}
			}
		}
		return bitmap;
	}
}
