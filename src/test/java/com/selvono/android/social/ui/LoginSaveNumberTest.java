/*
 * Stores a phone number under "phone" in the "User" preferences, opens the saved-number login
 * screen, and enters that number's password. It then checks that the next screen is LaunchActivity
 * and that the login stored in ModelManager belongs to user 1002.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The saved-number login screen (opened from its manifest intent) logs the saved phone in with its password. */
@RunWith(RobolectricTestRunner.class)
public class LoginSaveNumberTest {

	@Test
	public void theSavedNumberLogsInWithItsPassword() throws Exception {
		Backend.start();
		// the number the phone kept from an earlier login
		RuntimeEnvironment.getApplication().getSharedPreferences("User", Context.MODE_PRIVATE).edit()
				.putString("phone", "13800000002").commit();
		LoginSaveNumberActivity screen = Robolectric.buildActivity(LoginSaveNumberActivity.class).setup().get();
		EditText password = (EditText) screen.findViewById(R.id.etPwd);
		// Focus is set on the view and on the shadow activity, so code that asks the window for
		// its current focus sees the password field.
		password.requestFocus();
		shadowOf(screen).setCurrentFocus(password);
		password.setText("654321");
		Taps.tap(screen.findViewById(R.id.btnNext));
		Intent next = RegisterPhoneTest.next(screen);
		assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());
		// User 1002 is the account behind 13800000002 in the test backend.
		assertEquals("1002", ModelManager.getInstance().getAlbumStore().getLogin().getUserID());
	}
}
