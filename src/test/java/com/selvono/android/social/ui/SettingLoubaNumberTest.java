/*
 * Saves a louba number from SettingLoubaNumberActivity and checks it two ways. After a valid
 * number is saved, the screen finishes with RESULT_OK and a second user's token sees it as
 * UserName in user 1001's details. Once the text becomes an invalid number, btnSave is disabled.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The louba number a user saves is his user name, as another user's phone sees it. */
@RunWith(RobolectricTestRunner.class)
public class SettingLoubaNumberTest {

	@Test
	public void aSavedNumberIsTheUsersName() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		SettingLoubaNumberActivity screen = Robolectric.buildActivity(SettingLoubaNumberActivity.class).setup().get();
		((EditText) screen.findViewById(R.id.txtLoubaNumber)).setText("wangjing88");
		Taps.tap(screen.findViewById(R.id.btnSave));
		// The save finishes the screen only after it completes, so waiting on isFinishing is
		// waiting for the save itself.
		Taps.until("the screen", () -> screen.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

		Context context = RuntimeEnvironment.getApplication();
		// A token for a second account is used so that the check is what other users see, read
		// through the API rather than from the app's own stores.
		String other = Phones.token(context, "13800000002", "654321");
		String seen = Phones.call(other, "http://api.example/API/V2/User/UserDetailAndImage?userid=1001");
		// The raw response is passed as the message, so a failure prints what was actually
		// returned.
		assertTrue(seen, seen.contains("\"UserName\":\"wangjing88\""));
	}

	@Test
	public void aNumberEditedIntoAWrongOneCannotBeSaved() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		SettingLoubaNumberActivity screen = Robolectric.buildActivity(SettingLoubaNumberActivity.class).setup().get();
		EditText number = screen.findViewById(R.id.txtLoubaNumber);
		number.setText("wangjing88");
		// The second setText replaces the first; "8wangjing" starts with a digit, and the button's
		// state must follow this current text rather than the earlier valid one.
		number.setText("8wangjing");
		assertFalse(screen.findViewById(R.id.btnSave).isEnabled());
	}
}
