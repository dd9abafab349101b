/*
 * Runs a first login through a Weibo account from start to finish. The Weibo account comes from a
 * system property, and a 200 by 200 PNG is written to app storage to act as the gallery picture.
 * The login tap leads to ChangeUserPortraitActivity, whose nickname fills in from the account.
 * Choosing the gallery returns the picture by hand through receiveResult, and the crop screen's
 * result is handed back the same way. Submitting must start LaunchActivity with LoginStyle 2 and
 * leave a current user with that nickname and an uploaded icon.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.UserDetail;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * A first login with a Weibo account asks for a nickname and an avatar, picked
 * from the gallery and cropped; the account is then made and logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest {

	@Test
	public void aNewWeiboAccountSetsUpItsProfile() throws Exception {
		Backend.start();
		// External storage is marked mounted so that getExternalFilesDir below gives a directory
		// that can be written to.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// the phone is signed in to Weibo, and its gallery holds a picture
		System.setProperty("sharesdk.account.SinaWeibo", "id=9001;name=微博楼友");
		File picture = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "me.png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			// The picture is a blank 200 by 200 PNG at full quality, enough for the crop screen to
			// load.
			Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewLoginRegisterActivity.class).putExtra("style", "login");
		NewLoginRegisterActivity login = Robolectric.buildActivity(NewLoginRegisterActivity.class, intent).setup().get();
		Taps.tap(login.findViewById(R.id.login_type_one));
		Intent portrait = RegisterPhoneTest.next(login);
		// A new account must be sent to the profile setup screen first, not straight to the app.
		assertEquals(ChangeUserPortraitActivity.class.getName(), portrait.getComponent().getClassName());

		ChangeUserPortraitActivity setup = Robolectric.buildActivity(ChangeUserPortraitActivity.class, portrait).setup().get();
		EditText nickname = (EditText) setup.findViewById(R.id.ev_user_nickname);
		// The nickname is filled in after the screen starts, so the wait lasts until it has text.
		Taps.until("the account's name", () -> nickname.getText().length() > 0);
		assertEquals("微博楼友", nickname.getText().toString());
		Taps.tap(setup.findViewById(R.id.iv_user_portrait));
		// the photo sheet's second item: from the gallery
		Taps.tap(((DialogFragment) setup.getSupportFragmentManager().findFragmentByTag("operate")).getDialog().findViewById(2131230786));
		// The gallery's answer is given by hand: receiveResult hands the picture's file URI back
		// against the intent that setup started.
		shadowOf(setup).receiveResult(RegisterPhoneTest.next(setup), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

		Intent crop = RegisterPhoneTest.next(setup);
		CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
		// The progress bar hides once the picture is loaded, so the confirm tap does not arrive
		// before there is an image to crop.
		Taps.until("the picture to crop", () -> cropper.progressBar.getVisibility() == View.GONE);
		Taps.tap(cropper.findViewById(R.id.btn_confirm));
		Taps.until("the crop", cropper::isFinishing);
		// The cropper's result code and intent are passed back to setup as the answer to the crop
		// intent.
		shadowOf(setup).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
		Taps.tap(setup.findViewById(R.id.btn_submit));
		Intent launch = RegisterPhoneTest.next(setup);
		assertEquals(2, launch.getIntExtra("LoginStyle", 0));
		UserDetail user = ModelManager.getInstance().getAlbumStore().getCurrentUser();
		assertEquals("微博楼友", user.getNickName());
		// The icon is checked to start with the upload host, so the picture was uploaded rather
		// than kept as a local path.
		assertTrue(user.getIcon(), user.getIcon().startsWith("http://upload.example/"));
	}
}
