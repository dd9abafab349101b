package com.selvono.android.social.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.widget.ImageView;

import backend.Backend;

import com.selvono.android.social.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A photo opened full screen is saved to the phone from its long-press sheet. */
@RunWith(RobolectricTestRunner.class)
public class PhotoSaveTest {

	@Test
	public void aShownPhotoIsSaved() throws Exception {
		Backend.start();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// a person's avatar, tapped on their page
		Activity person = Robolectric.buildActivity(Activity.class).setup().get();
		SimplePhotoActivity.start(person, "http://images.example/user/1002.png");
		SimplePhotoActivity photo = Robolectric.buildActivity(SimplePhotoActivity.class, Phones.next(person)).setup().get();
		ImageView shown = (ImageView) photo.findViewById(R.id.iv_photo);
		Taps.until("the photo", () -> shown.getDrawable() instanceof BitmapDrawable);
		// a long press: the PhotoView hears it through its own gesture detector
		shown.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		Taps.until("the photo's sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.saveToPhoneTextView));
		Taps.until("the photo saved", () -> ShadowToast.getTextOfLatestToast() != null && !ShadowToast.getTextOfLatestToast().isEmpty());
		String toast = ShadowToast.getTextOfLatestToast();
		String saved = Uri.parse(toast.substring(toast.indexOf("file://"))).getPath();
		assertTrue(toast, new File(saved).length() > 0);
	}
}
