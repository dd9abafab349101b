/*
 * Opens the phone-number login step for a number, enters a password and taps the header's right
 * button, then checks one of two outcomes. For a registered number with a wrong password, the
 * screen's loadingDialog must show the server's message, no next screen may start and no login may
 * be stored. For an unknown number, a notice dialog offers a code, and its negative button leads
 * to the code screen. The dialog that was latest after that tap must be closed.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A wrong password on the phone login step is refused with the server's message, and nobody is logged in. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginRefusedTest {

	@Test
	public void aWrongPasswordShowsTheError() throws Exception {
		Backend.start();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneNumberLoginActivity.class)
				.putExtra("phoneNumber", "13800000001");
		PhoneNumberLoginActivity screen = Robolectric.buildActivity(PhoneNumberLoginActivity.class, intent).setup().get();
		// The heading tells this registered number to log in with a password, and the input's hint
		// below agrees.
		assertEquals("该手机号已注册，请输入密码登录", ((TextView) screen.findViewById(R.id.actionbar_modify_text)).getText().toString());
		EditText password = (EditText) screen.findViewById(R.id.phone_number_step_input);
		assertEquals("请输入密码", password.getHint().toString());
		password.requestFocus();
		// The password field is made the window's current focus, as it would be after the user
		// typed in it.
		shadowOf(screen).setCurrentFocus(password);
		password.setText("not-the-password");
		Taps.tap(screen.findViewById(R.id.actionbar_modify_button_right));
		// The same loadingDialog field is then checked to be showing and to hold the server's
		// error text.
		Taps.until("the answer", () -> screen.loadingDialog != null);
		assertTrue(screen.loadingDialog.isShowing());
		assertEquals("密码错误", ((TextView) screen.loadingDialog.findViewById(R.id.messageContent)).getText().toString());
		// getNextStartedActivity gives null when nothing was started, so the refusal opened no
		// screen.
		assertNull(shadowOf(screen).getNextStartedActivity());
		// A null login in the account store shows the failed attempt stored no user.
		assertNull(ModelManager.getInstance().getAlbumStore().getLogin());
	}

	/** A number with no account is offered a code; the code screen opens and no spinner stays over the finished login. */
	@Test
	public void anUnknownNumberIsOfferedACode() throws Exception {
		Backend.start();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneNumberLoginActivity.class)
				.putExtra("phoneNumber", "13900000009");
		// The same step with 13900000009 is expected to offer a code instead of reporting a wrong
		// password.
		PhoneNumberLoginActivity screen = Robolectric.buildActivity(PhoneNumberLoginActivity.class, intent).setup().get();
		EditText password = (EditText) screen.findViewById(R.id.phone_number_step_input);
		password.requestFocus();
		shadowOf(screen).setCurrentFocus(password);
		password.setText("123456");
		Taps.tap(screen.findViewById(R.id.actionbar_modify_button_right));
		// The dialog must be both set and showing, since it could exist while hidden.
		Taps.until("the offer of a code", () -> screen.noticeDialog != null && screen.noticeDialog.isShowing());
		Taps.tap(screen.noticeDialog.findViewById(R.id.messageNegetiveButton));
		// The latest dialog is taken right after the negative button's tap, and the last check is
		// on it.
		Dialog spinner = ShadowDialog.getLatestDialog();
		// The started intent's component must name MatchingCaptchaActivity, the code screen.
		assertEquals(MatchingCaptchaActivity.class.getName(), Phones.next(screen).getComponent().getClassName());
		assertFalse(spinner.isShowing());
	}
}
