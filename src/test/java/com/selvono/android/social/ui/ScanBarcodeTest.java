/*
 * Feeds the scanner a made-up camera frame and checks the product it finds. After the capture
 * screen is set up, the preview surface's callbacks are fired by hand so the scanner acts as if a
 * surface exists. The test then reaches the camera through CameraManager2's private field, draws
 * an EAN-13 code into a frame the size of the preview, and hands it to the preview callback. The
 * wares screen started for the code must show the backend's name and price.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;
import com.selvono.android.social.R;
import com.selvono.android.social.ui.plugin.scanner.CameraManager2;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** An EAN-13 barcode in front of the camera opens the wares screen with the product found for it. */
@RunWith(RobolectricTestRunner.class)
public class ScanBarcodeTest {

	@Test
	public void aScannedBarcodeShowsTheProduct() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo()); // the beep plays as a sound of no length
		ScanCaptureActivity scan = Robolectric.buildActivity(ScanCaptureActivity.class).setup().get();
		Taps.idle();
		SurfaceView preview = (SurfaceView) scan.findViewById(R.id.preview_view);
		// Robolectric makes no real surface, so surfaceCreated is called on each registered
		// callback by hand.
		for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(preview.getHolder());
		}

		// the camera sees the barcode: a preview frame (NV21) whose luminance plane holds its bars on every row
		Field field = CameraManager2.class.getDeclaredField("camera");
		field.setAccessible(true);
		// Read by reflection because the shadow of this exact camera is needed to push a frame
		// into its preview callback.
		Camera camera = (Camera) field.get(CameraManager2.get());
		Camera.Size size = camera.getParameters().getPreviewSize();
		// The bars are scaled to the full preview width and height, so every row holds the whole
		// code.
		BitMatrix code = new EAN13Writer().encode("6901234567892", BarcodeFormat.EAN_13, size.width, size.height);
		// NV21 is a full-size luminance plane followed by a half-size chroma plane, so it takes
		// width*height*3/2 bytes; 640x480 gives 460800. Only the first width*height bytes are
		// drawn.
		byte[] frame = new byte[size.width * size.height * 3 / 2];
		for (int y = 0; y < size.height; y++) {
			for (int x = 0; x < size.width; x++) {
				// A dark module becomes luminance 0 and a light one 255. The byte is stored as -1
				// but reads back as 255 unsigned.
				frame[y * size.width + x] = (byte) (code.get(x, y) ? 0 : 255);
			}
		}
		shadowOf(camera).invokePreviewCallback(frame);
		Taps.until("the wares screen", () -> shadowOf(scan).peekNextStartedActivity() != null);

		Intent intent = shadowOf(scan).getNextStartedActivity();
		assertEquals(ScanWaresActivity.class.getName(), intent.getComponent().getClassName());
		ScanWaresActivity wares = Robolectric.buildActivity(ScanWaresActivity.class, intent).setup().get();
		TextView name = (TextView) wares.findViewById(R.id.action_register_role_tag);
		// The product arrives after the screen opens, so the name is polled before name and price
		// are asserted.
		Taps.until("the product", () -> "Spring Water 550ml".equals(name.getText().toString()));
		assertEquals("Spring Water 550ml", name.getText().toString());
		assertEquals("2.00", ((TextView) wares.findViewById(R.id.action_select_renyou)).getText().toString());
	}
}
