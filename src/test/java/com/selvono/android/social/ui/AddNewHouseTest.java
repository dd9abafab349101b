/*
 * Adds a loupan through the add screen with a real cover photo, then opens a fresh "my additions"
 * list and checks that the server kept the name and the address and replaced the cover with a web
 * address. The form's submit and the list's load both finish after the call that starts them, so
 * each is followed by a wait on a condition.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.selvono.android.social.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A loupan added with a cover photo is listed among my additions, with its uploaded cover. */
@RunWith(RobolectricTestRunner.class)
public class AddNewHouseTest {

	@Test
	public void anAddedLoupanIsListedAmongMyAdditions() throws Exception {
		NewHouseListTest.inBeijing();
		Phones.login("13800000001", "123456");
		// A real 400x300 JPEG is written to the app's cache directory so that the imagePath extra
		// names a file that exists and can be uploaded.
		File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.jpg");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddNewHouseActivity.class)
				.putExtra("loupanName", "回龙观新城").putExtra("imagePath", photo.getAbsolutePath());
		AddNewHouseActivity add = Robolectric.buildActivity(AddNewHouseActivity.class, intent).setup().get();
		((EditText) add.findViewById(R.id.address_addloupan)).setText("昌平区回龙观东大街1号");
		EditText salesLine = (EditText) add.findViewById(R.id.area_addloupan);
		// Checking the hint confirms that this is the field the form shows for the sales line
		// before a number is typed into it.
		assertEquals("售楼电话", salesLine.getHint().toString());
		salesLine.setText("010-80000000");
		((EditText) add.findViewById(R.id.price_addloupan)).setText("38000");
		Taps.tap(add.findViewById(R.id.header_button));
		// The dialog after the submit marks the moment the server has answered; reading the list
		// earlier could find it still empty.
		Taps.until("the screen", () -> ShadowDialog.getLatestDialog() != null);

		// A newly built list activity loads its rows from the server, so the assertions below see
		// what was saved rather than what the add screen held.
		MyAddHouseListActivity mine = Robolectric.buildActivity(MyAddHouseListActivity.class).setup().get();
		Taps.until("the screen", () -> !mine.houses.isEmpty());
		assertEquals("回龙观新城", mine.houses.get(0).getLoupanName());
		assertEquals("昌平区回龙观东大街1号", mine.houses.get(0).getAddress());
		// The cover must start with "http", which shows the local file path was replaced by an
		// uploaded address; the message argument prints the actual value when it fails.
		assertTrue(mine.houses.get(0).getLoupanImage(), mine.houses.get(0).getLoupanImage().startsWith("http"));
	}
}
