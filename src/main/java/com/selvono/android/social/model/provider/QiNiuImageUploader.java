package com.selvono.android.social.model.provider;

import android.content.Context;
import android.net.Uri;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvono.android.social.model.entity.QiNiuEntity;
import com.selvono.android.social.model.face.ProgressListener;
import com.selvono.android.social.model.util.NetworkUtils;
import com.selvono.android.social.ui.utils.BitmapHelper;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * Uploads one image and blocks the calling thread until an upload callback reports back, so it
 * must be called off the UI thread.
 */
public final class QiNiuImageUploader {
	/**
	 * Set by the callback classes before they notify and read by uploadImage after it wakes; null
	 * means the upload failed. It holds PENDING while the upload has not reported back.
	 */
	QiNiuEntity result;

	private static final QiNiuEntity PENDING = new QiNiuEntity();

	public QiNiuImageUploader() {
	}

	private QiNiuEntity uploadImage(Context context, ProgressListener cb, String imagePath, int fileSize, int[] imageSize) {
		String key = com.qiniu.a.a.a();

		com.qiniu.a.d putExtra = new com.qiniu.a.d();
		putExtra.a = new HashMap<String, String>();

		String scope = "loubaapp:" + key;
		com.qiniu.auth.f putPolicy = new com.qiniu.auth.f(scope);
		String finalToken = null;

		try {
			// A zero value gets a default of 36000 seconds, which is ten hours.
			if (putPolicy.f == 0) {
				putPolicy.f = 36000L;
			}
			// Turns the relative value into an absolute Unix time in seconds, written below as
			// "deadline"; at 1,000,000 s it becomes 1,036,000.
			putPolicy.f = (System.currentTimeMillis() / 1000) + putPolicy.f;

			JSONStringer s = new JSONStringer();
			s.object();
			s.key("scope").value(putPolicy.a);
			if (putPolicy.b != null && putPolicy.b.length() > 0) {
				s.key("callbackUrl").value(putPolicy.b);
			}
			if (putPolicy.c != null && putPolicy.c.length() > 0) {
				s.key("returnUrl").value(putPolicy.c);
			}
			if (putPolicy.e != null && putPolicy.e.length() > 0) {
				s.key("asyncOps").value(putPolicy.e);
			}
			if (putPolicy.d != null && putPolicy.d.length() > 0) {
				s.key("returnBody").value(putPolicy.d);
			}
			s.key("deadline").value(putPolicy.f);
			s.endObject();

			byte[] encodedPutPolicy = s.toString().getBytes();

			String uploadToken = com.qiniu.auth.d.a(encodedPutPolicy);
			finalToken = uploadToken;
		} catch (JSONException e1) {
			;
		}

		Thread th = Thread.currentThread();
		result = PENDING;

		// Remote images are uploaded from ImageLoader's disc cache; a URL that is not cached
		// returns null at once.
		if (imagePath.indexOf("http://") >= 0) { // http url
			File source = ImageLoader.getInstance().getDiscCache().get(imagePath);
			if (source != null) {
				com.qiniu.a.a.a(finalToken, key, source, putExtra, new UploadCallback(this, th));
			} else {
				// nothing was uploaded, so no callback would wake this thread
				return null;
			}
		} else { // local uri
			Uri u = Uri.parse(imagePath);
			if (fileSize > 0 || imageSize.length > 0) {
				File source = BitmapHelper.bitmap2File(context, imagePath.replace("file://", ""), key + "", 5, fileSize,
						imageSize);
				com.qiniu.a.a.a(finalToken, key, source, putExtra, new ProgressUploadCallback(this, th, cb));
			} else {
				com.qiniu.a.a.a(context, finalToken, key, u, putExtra, new ProgressUploadCallbackAlt(this, th, cb));
			}
		}

		// Waits on the thread object itself, which is the same object every callback notifies when
		// the upload ends; an upload that reported back before the wait is not waited for.
		synchronized (th) {
			try {
				while (result == PENDING) {
					th.wait();
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		return result == PENDING ? null : result;
	}

	public QiNiuEntity uploadImageAdaptive(Context context, ProgressListener cb, String imagePath) {
		if (NetworkUtils.isWifiConnected(context)) {
			// On Wi-Fi the limit is 512 KB (524,288 bytes) with 800 and 1280; otherwise it is 128
			// KB (131,072 bytes) with 480 and 800.
			return uploadImage(context, cb, imagePath, 512 * 1024, new int[] { 800, 1280 });
		} else {
			return uploadImage(context, cb, imagePath, 128 * 1024, new int[] { 480, 800 });
		}
	}

}
