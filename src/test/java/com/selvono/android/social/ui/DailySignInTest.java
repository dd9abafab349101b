package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.JiFenRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job A16: a logged-in user signs in for the day's points; the screen then reports it done. */
@RunWith(RobolectricTestRunner.class)
public class DailySignInTest {

	@Test
	public void signingInIsRecordedAndTheButtonSaysSo() throws Exception {
		Backend.start();
		Intent login = new Intent(RuntimeEnvironment.getApplication(), PhoneNumberLoginActivity.class)
				.putExtra("phoneNumber", "13800000002");
		PhoneNumberLoginActivity loginScreen = Robolectric.buildActivity(PhoneNumberLoginActivity.class, login)
				.setup().get();
		EditText password = (EditText) loginScreen.findViewById(R.id.phone_number_step_input);
		password.requestFocus();
		password.setText("654321");
		loginScreen.findViewById(R.id.actionbar_modify_button_right).performClick();
		assertEquals(LaunchActivity.class.getName(),
				RegisterPhoneCaptchaTest.nextStarted(loginScreen).getComponent().getClassName());

		JiFenRule rule = new JiFenRule();
		rule.setName("每日签到");
		rule.setDescription("");
		rule.setTimesEachDay(1);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMineInfo.class)
				.putExtra("jifenRules", rule);
		ActivityMineInfo screen = Robolectric.buildActivity(ActivityMineInfo.class, intent).setup().get();
		Button action = (Button) screen.findViewById(R.id.button_action_2);
		waitForText(action, "每日签到");
		action.performClick();
		waitForText(action, "你已经签到过");
	}

	static void waitForText(Button button, String prefix) throws InterruptedException {
		for (int i = 0; i < 200 && !button.getText().toString().startsWith(prefix); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(button.getText().toString(), button.getText().toString().startsWith(prefix));
	}
}
