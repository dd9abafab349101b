/*
 * Logs a user in and opens the password screen with the extra its change form is opened with. It
 * enters a wrong old password with a matching new pair and checks that the dialog shows the
 * server's refusal. A fresh login with the old password must still give a token.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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

/** A password change with a wrong old password is refused with the server's message; the old password stays. */
@RunWith(RobolectricTestRunner.class)
public class PasswordChangeRefusedTest {

	@Test
	public void aWrongOldPasswordIsRefused() throws Exception {
		Backend.start();
		Phones.login("13800000003", "333333");
		// Result 1 is the value the profile's password row puts on its intent, as
		// PasswordChangeTest checks.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PassWordSettingActivity.class).putExtra("result", 1);
		PassWordSettingActivity screen = Robolectric.buildActivity(PassWordSettingActivity.class, intent).setup().get();
		((EditText) screen.findViewById(R.id.old_passworld_edit)).setText("999999");
		((EditText) screen.findViewById(R.id.new_password_edit)).setText("abcdef");
		((EditText) screen.findViewById(R.id.chack_passworld_edit)).setText("abcdef");
		Taps.tap(screen.findViewById(R.id.btn_header_right));
		// The message check waits until confirmDialog is set; it cannot run before that dialog
		// exists.
		Taps.until("the answer", () -> screen.confirmDialog != null);
		assertEquals("原密码错误", ((TextView) screen.confirmDialog.findViewById(R.id.messageContent)).getText().toString());
		// Phones.token logs in again through the account provider's remote API, so a non-null
		// token for 333333 shows the password did not change.
		assertNotNull(Phones.token(RuntimeEnvironment.getApplication(), "13800000003", "333333"));
	}
}
