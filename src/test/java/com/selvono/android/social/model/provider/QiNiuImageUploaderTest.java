/*
 * Writes a 1600 by 1200 JPEG into the cache dir and uploads its path through uploadImageAdaptive,
 * against the backend started once for the class. The test then downloads the returned multimedia
 * path over HTTP and decodes it. The served picture must be narrower than the original, at most
 * 1280 wide, and still 4:3.
 */
package com.selvono.android.social.model.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.selvono.android.social.model.entity.QiNiuEntity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.Backend;

/** Photos for chats, posts and avatars go up through QiNiuImageUploader and are fetched back at the URL it returns. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QiNiuImageUploaderTest {

	@BeforeClass
	public static void startBackend() {
		Backend.start();
	}

	@Test
	public void anUploadedPhotoIsShrunkAndServedAtItsUrl() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		File photo = new File(context.getCacheDir(), "photo.jpg");
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		// A blank bitmap is enough here, because the checks look only at the decoded size, never
		// at pixels.
		Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
		FileOutputStream out = new FileOutputStream(photo);
		jpeg.writeTo(out);
		out.close();

		QiNiuEntity uploaded = new QiNiuImageUploader().uploadImageAdaptive(context, null, photo.getAbsolutePath());

		assertNotNull(uploaded);
		byte[] bytes = fetch(uploaded.getMultimediaPath());
		Bitmap served = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		assertNotNull(served);
		assertTrue(served.getWidth() < 1600 && served.getWidth() <= 1280);
		// Compares width times 3 with height times 4, allowing a difference of 4. For example,
		// 1280 wide and 960 high give 3840 both ways, and a height off by one pixel moves its
		// product by exactly 4.
		assertEquals(served.getWidth() * 3, served.getHeight() * 4, 4);
	}

	private static byte[] fetch(String url) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		assertEquals(200, connection.getResponseCode());
		InputStream in = connection.getInputStream();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		// Copies chunks of up to 8192 bytes until read reports the end of the stream.
		for (int n; (n = in.read(buffer)) > 0;) {
			bytes.write(buffer, 0, n);
		}
		in.close();
		return bytes.toByteArray();
	}
}
