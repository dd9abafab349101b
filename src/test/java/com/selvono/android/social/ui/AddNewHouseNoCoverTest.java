/*
 * Opens the add-loupan screen with a name and an address but no cover image, presses the header
 * button, and checks that a dialog asks for a cover image. The Beijing setup and login run first,
 * so the screen opens for a signed-in user in Beijing.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A loupan added with no cover photo is refused with a request for one. */
@RunWith(RobolectricTestRunner.class)
public class AddNewHouseNoCoverTest {

	@Test
	public void aLoupanWithoutCoverIsRefused() throws Exception {
		NewHouseListTest.inBeijing();
		Phones.login("13800000001", "123456");
		// No imagePath extra is put on this intent, and that missing extra is the case under test;
		// AddNewHouseTest passes one and the form goes through.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddNewHouseActivity.class).putExtra("loupanName", "回龙观新城");
		AddNewHouseActivity add = Robolectric.buildActivity(AddNewHouseActivity.class, intent).setup().get();
		((EditText) add.findViewById(R.id.address_addloupan)).setText("昌平区回龙观东大街1号");
		Taps.tap(add.findViewById(R.id.header_button));
		// The latest dialog is taken to be the one the tap raised. If no dialog appeared,
		// getLatestDialog returns null and this line fails with a null pointer, not with a failed
		// assertion.
		TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messageContent);
		assertTrue(message.getText().toString().contains("请选择封面图片"));
	}
}
