/*
 * Binds a phone for second-hand publishing. A number is entered on EsfYanZhenMaActivity in
 * register style, and confirming it starts EsfRegPhoneActivity with the code in its "captcha"
 * extra. There the back button's dialog is dismissed to keep binding, the code is entered and
 * submitted, and EsfRealPublishActivity is expected. A fresh EsfMineHomeActivity then has to
 * report the bound number.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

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

/** Binding a phone before publishing: the SMS code sent to it binds it, and the publish form opens. */
@RunWith(RobolectricTestRunner.class)
public class EsfBindPhoneTest {

	@Test
	public void theSentCodeBindsThePhone() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		// EsfMineHomeActivity's bind dialog: EsfYanZhenMaActivity.startRegister(activity, "esf").
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), EsfYanZhenMaActivity.class).putExtra("style", "register")
				.putExtra("esfType", "esf");
		EsfYanZhenMaActivity phone = Robolectric.buildActivity(EsfYanZhenMaActivity.class, intent).setup().get();
		((EditText) phone.findViewById(R.id.edittext_esf_yanzhenma_phone)).setText("13900000009");
		Taps.tap(phone.findViewById(R.id.button_esf_yanzhenma_submit));
		// The submit raises a dialog, and its messageNegetiveButton is the choice that goes on to
		// the code screen.
		Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.messageNegetiveButton));
		// The code screen starts only after the request returns, so the test waits for it.
		Taps.until("the code screen", () -> shadowOf(phone).peekNextStartedActivity() != null);
		Intent code = shadowOf(phone).getNextStartedActivity();
		assertEquals(EsfRegPhoneActivity.class.getName(), code.getComponent().getClassName());

		EsfRegPhoneActivity bind = Robolectric.buildActivity(EsfRegPhoneActivity.class, code).setup().get();
		// Leaving asks about the binding, and 继续绑定 stays.
		Taps.tap(bind.findViewById(R.id.head_left_back_button));
		assertEquals("确定退出绑定手机号吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messageContent)).getText().toString());
		assertEquals("继续绑定", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messagePositiveButton)).getText().toString());
		// The positive button is the 继续绑定 choice, so the screen must not finish.
		Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.messagePositiveButton));
		assertFalse(bind.isFinishing());
		// The code the SMS brings.
		EsfRegPhoneActivity.codeInput.setText(code.getStringExtra("captcha"));
		Taps.tap(bind.findViewById(R.id.esf_reg_newwork));
		Taps.until("the publish form", () -> shadowOf(bind).peekNextStartedActivity() != null);
		assertEquals(EsfRealPublishActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());

		EsfMineHomeActivity home = Robolectric.buildActivity(EsfMineHomeActivity.class).setup().get();
		// esfPhone stays null until the home screen has loaded the account's bound number.
		Taps.until("my bound phone", () -> home.esfPhone != null);
		assertEquals("13900000009", home.esfPhone);
	}
}
