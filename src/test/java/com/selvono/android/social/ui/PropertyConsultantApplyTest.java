/*
 * Files a consultant application with an avatar and checks where it ends up. A 200 by 200 PNG is
 * written to external files, picked through the avatar dialog's photo option, and cropped in
 * CropImageActivity, whose result is passed back to the form by hand. After the form is submitted,
 * a second account reads the unchecked consultants and must find the name, the loupan and an
 * uploaded Icon URL. The loupan page must still show its register banner afterwards.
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
import android.widget.TextView;

import com.selvono.android.social.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * An application as a loupan's property consultant, with an avatar picked from
 * the gallery and cropped, waits among the unchecked consultants (managing nothing meanwhile); the
 * avatar is uploaded, not sent as a path on the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class PropertyConsultantApplyTest {

	@Test
	public void anApplicationWaitsForReview() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		// External storage is marked mounted before the picture is written under
		// getExternalFilesDir.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File picture = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "me.png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterPropertyActivity.class)
				.putExtra("loupanName", "望京花园").putExtra("loupanId", 11).putExtra("status", "N");
		RegisterPropertyActivity apply = Robolectric.buildActivity(RegisterPropertyActivity.class, intent).setup().get();
		Taps.tap(apply.findViewById(R.id.avatarBtn));
		// The avatar button shows a DialogFragment tagged "operate"; its photo option starts the
		// gallery request answered on the next line.
		Taps.tap(((DialogFragment) apply.getSupportFragmentManager().findFragmentByTag("operate")).getDialog().findViewById(R.id.comp_photo_photo));
		// RegisterPhoneTest.next yields the gallery request, which is answered with the file's Uri
		// as if picked in the gallery.
		shadowOf(apply).receiveResult(RegisterPhoneTest.next(apply), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		Intent crop = RegisterPhoneTest.next(apply);
		CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
		// The progress bar going GONE marks the picture as loaded; confirming earlier would crop
		// nothing.
		Taps.until("the picture to crop", () -> cropper.progressBar.getVisibility() == View.GONE);
		Taps.tap(cropper.findViewById(R.id.btn_confirm));
		Taps.until("the crop", cropper::isFinishing);
		// The cropper's result must come back under the crop intent itself, or the form gets no
		// avatar.
		shadowOf(apply).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

		((EditText) apply.findViewById(R.id.nameInputText)).setText("王小明");
		((EditText) apply.findViewById(R.id.addressInputText)).setText("望京售楼处");
		((EditText) apply.findViewById(R.id.detailInputText)).setText("3");
		Taps.tap(apply.findViewById(R.id.submitBtn));
		Taps.until("the form closes", apply::isFinishing);
		assertEquals("提交成功请等待审核通过", ShadowToast.getTextOfLatestToast());

		String other = Phones.token(RuntimeEnvironment.getApplication(), "13800000002", "654321");
		// A different account reads the list, so the check does not rely on the applicant's own
		// session.
		String seen = Phones.call(other, "http://api.example/API/V2/PropertyConsultant/AllUnCheckedPropertyConsultant?cityId=1");
		// The Icon must start with the upload host's URL, which rules out a path on the phone.
		assertTrue(seen, seen.contains("\"Name\":\"王小明\"") && seen.contains("\"LoupanName\":\"望京花园\"")
				&& seen.contains("\"Icon\":\"http://upload.example/"));

		// until approved the applicant does not manage the loupan: its page still offers to apply
		HouseDetail2Activity detail = Robolectric.buildActivity(HouseDetail2Activity.class, new Intent(RuntimeEnvironment.getApplication(),
				HouseDetail2Activity.class).putExtra("LoupanId", 11)).setup().get();
		// The loupan detail loads asynchronously, and the banner is only meaningful once
		// houseDetail is set.
		Taps.until("the loupan", () -> detail.houseDetail != null);
		assertEquals(detail.getString(R.string.loupan_property_banner_register),
				((TextView) detail.findViewById(R.id.register_property_info)).getText().toString());
	}
}
