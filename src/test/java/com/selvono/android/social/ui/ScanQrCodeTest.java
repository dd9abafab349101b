/*
 * Works like the barcode scan, but with a QR code that holds a web address. The preview surface's
 * callbacks are fired by hand, and the camera is taken from CameraManager2's private field. A
 * frame with the code drawn in its luminance plane is then handed to the preview callback. The
 * screen started for the code must be the in-app web view, with the address passed as its urlStr
 * extra.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.selvono.android.social.R;
import com.selvono.android.social.ui.plugin.scanner.CameraManager2;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** A QR code with a web address in front of the camera opens the page in the app. */
@RunWith(RobolectricTestRunner.class)
public class ScanQrCodeTest {

	@Test
	public void aScannedWebAddressOpensThePage() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo()); // the beep plays as a sound of no length
		ScanCaptureActivity scan = Robolectric.buildActivity(ScanCaptureActivity.class).setup().get();
		Taps.idle();
		SurfaceView preview = (SurfaceView) scan.findViewById(R.id.preview_view);
		SurfaceHolder holder = preview.getHolder();
		for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(holder);
		}

		// the camera sees the code: a grey preview frame (NV21) whose luminance plane holds it
		Field field = CameraManager2.class.getDeclaredField("camera");
		field.setAccessible(true);
		Camera camera = (Camera) field.get(CameraManager2.get());
		Camera.Size size = camera.getParameters().getPreviewSize();
		// Sized height by height, so the code stays square and fits inside a preview at least as
		// wide as it is tall.
		BitMatrix code = new QRCodeWriter().encode("http://news.example/qr.html", BarcodeFormat.QR_CODE, size.height, size.height);
		byte[] frame = new byte[size.width * size.height * 3 / 2];
		// Sets every byte, chroma included, to mid grey before the code is drawn over the
		// luminance plane.
		Arrays.fill(frame, (byte) 128);
		for (int y = 0; y < size.height; y++) {
			for (int x = 0; x < size.width; x++) {
				// Columns past the code's width read as light. For example, a 640x480 preview gets
				// a 480-wide code, and columns 480 to 639 stay 255.
				boolean dark = x < code.getWidth() && code.get(x, y);
				frame[y * size.width + x] = (byte) (dark ? 0 : 255);
			}
		}
		shadowOf(camera).invokePreviewCallback(frame);
		Taps.until("the page", () -> shadowOf(scan).peekNextStartedActivity() != null);

		Intent page = shadowOf(scan).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("http://news.example/qr.html", page.getStringExtra("urlStr"));
	}
}
