/*
 * Both tests start from the profile screen, where tapping the password row starts the password
 * screen. The intent it started is taken with RegisterPhoneTest.next, and the first test checks it
 * carries result 1. The first test fills in the old password, the new one and the repeat, taps the
 * header's right button and waits for the screen's valid flag. It then checks the success dialog
 * and that the new password now logs in. The second test takes the same path with a differing
 * second entry and checks the mismatch dialog and that the old password still logs in.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** From the profile's password row a user with a password changes it; the new one then logs in. */
@RunWith(RobolectricTestRunner.class)
public class PasswordChangeTest {

	@Test
	public void theOldPasswordIsReplacedByTheNewOne() throws Exception {
		Backend.start();
		Phones.login("13800000003", "333333");
		PersonalInfoActivity2 profile = Robolectric.buildActivity(PersonalInfoActivity2.class).setup().get();
		Taps.tap(profile.findViewById(R.id.personal_info_password_tv));
		Intent intent = RegisterPhoneTest.next(profile);
		// getIntExtra falls back to 0, so a missing extra fails here rather than passing.
		assertEquals(1, intent.getIntExtra("result", 0));

		PassWordSettingActivity screen = Robolectric.buildActivity(PassWordSettingActivity.class, intent).setup().get();
		Taps.idle();
		assertEquals("设置密码", ((TextView) screen.findViewById(R.id.header_title)).getText().toString());
		// the old password, the new one and the new one again, in that order down the screen
		EditText old = (EditText) screen.findViewById(R.id.old_passworld_edit);
		EditText fresh = (EditText) screen.findViewById(R.id.new_password_edit);
		EditText again = (EditText) screen.findViewById(R.id.chack_passworld_edit);
		assertEquals("请输入旧密码", old.getHint().toString());
		assertEquals("请输入新密码", fresh.getHint().toString());
		assertEquals("请再次输入新密码", again.getHint().toString());
		// getTop orders the rows down the screen: the old-password row must be above the new
		// field, and the new field above its repeat.
		assertTrue(screen.findViewById(R.id.login_passworld).getTop() < fresh.getTop() && fresh.getTop() < again.getTop());
		old.setText("333333");
		fresh.setText("abcdef");
		again.setText("abcdef");
		Taps.tap(screen.findViewById(R.id.btn_header_right));
		// The success dialog is read only after valid turns true, so it is not read before the
		// answer.
		Taps.until("the change is accepted", () -> screen.valid);
		assertEquals(screen.getString(R.string.password_set_success),
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messageContent)).getText().toString());
		// A token for abcdef shows the server now holds the new password.
		assertNotNull(Phones.token(RuntimeEnvironment.getApplication(), "13800000003", "abcdef"));
	}

	/** A second entry that differs from the new password is refused, and the old password stays. */
	@Test
	public void aMismatchedSecondEntryIsRefused() throws Exception {
		Backend.start();
		Phones.login("13800000003", "333333");
		PersonalInfoActivity2 profile = Robolectric.buildActivity(PersonalInfoActivity2.class).setup().get();
		Taps.tap(profile.findViewById(R.id.personal_info_password_tv));
		PassWordSettingActivity screen = Robolectric.buildActivity(PassWordSettingActivity.class, RegisterPhoneTest.next(profile)).setup().get();
		Taps.idle();
		((EditText) screen.findViewById(R.id.old_passworld_edit)).setText("333333");
		((EditText) screen.findViewById(R.id.new_password_edit)).setText("abcdef");
		((EditText) screen.findViewById(R.id.chack_passworld_edit)).setText("abcdeg");
		Taps.tap(screen.findViewById(R.id.btn_header_right));
		// No server answer is waited for here; the mismatch dialog is expected once queued work
		// has run after the tap.
		Taps.idle();
		assertEquals(screen.getString(R.string.twice_input_different),
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messageContent)).getText().toString());
		// A token for 333333 shows the refused change left the password as it was.
		assertNotNull(Phones.token(RuntimeEnvironment.getApplication(), "13800000003", "333333"));
	}
}
