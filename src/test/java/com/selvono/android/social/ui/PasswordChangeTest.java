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
import org.robolectric.shadows.ShadowDialog;

/** Job A9 (issue 7): from the profile's password row a user with a password changes it; the new one then logs in. */
@RunWith(RobolectricTestRunner.class)
public class PasswordChangeTest {

	@Test
	public void theOldPasswordIsReplacedByTheNewOne() throws Exception {
		Backend.start();
		Phones.login("13800000003", "333333");
		PersonalInfoActivity2 profile = Robolectric.buildActivity(PersonalInfoActivity2.class).setup().get();
		Taps.tap(profile.findViewById(R.id.personal_info_password_tv));
		Intent intent = RegisterPhoneTest.next(profile);
		assertEquals(1, intent.getIntExtra("result", 0));

		PassWordSettingActivity screen = Robolectric.buildActivity(PassWordSettingActivity.class, intent).setup().get();
		((EditText) screen.findViewById(R.id.old_passworld_edit)).setText("333333");
		((EditText) screen.findViewById(R.id.new_password_edit)).setText("abcdef");
		((EditText) screen.findViewById(R.id.chack_passworld_edit)).setText("abcdef");
		Taps.tap(screen.findViewById(R.id.btn_header_right));
		Taps.until("the change is accepted", () -> screen.valid);
		assertEquals(screen.getString(R.string.password_set_success),
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messageContent)).getText().toString());
		assertNotNull(Phones.token(RuntimeEnvironment.getApplication(), "13800000003", "abcdef"));
	}
}
