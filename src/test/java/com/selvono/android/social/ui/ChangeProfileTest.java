/*
 * Changes the nickname, the signature and then the phone through their own screens, each closing
 * once saved. A second user then reads user 1001's profile from the server, and the device's
 * stored current user is checked too. The phone is changed last, so once the server shows the new
 * phone, the two earlier saves are checked in the same response.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A new nickname, signature and phone are saved as the user's, on the server. */
@RunWith(RobolectricTestRunner.class)
public class ChangeProfileTest {

	@Test
	public void theNicknameAndSignatureAreSaved() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		Intent nick = new Intent(RuntimeEnvironment.getApplication(), ChangeNicknameActivity.class).putExtra("nickname", "楼友小王");
		ChangeNicknameActivity nickname = Robolectric.buildActivity(ChangeNicknameActivity.class, nick).setup().get();
		((EditText) nickname.findViewById(R.id.nickname_input)).setText("新名字");
		// The nickname screen closes only after its save, so waiting for it to finish keeps the
		// next screen from racing it.
		Taps.tap(nickname.findViewById(R.id.title_right_btn));
		Taps.until("the nickname screen closes", nickname::isFinishing);

		Intent sign = new Intent(RuntimeEnvironment.getApplication(), ChangeSignatureActivity.class).putExtra("userSign", "看房中");
		ChangeSignatureActivity signature = Robolectric.buildActivity(ChangeSignatureActivity.class, sign).setup().get();
		((com.selvono.android.social.ui.base.NumerableEditText) signature.findViewById(R.id.ev_user_sign)).getEditText().setText("只看学区房");
		Taps.tap(signature.findViewById(R.id.tv_actionbar_right));
		Taps.until("the signature screen closes", signature::isFinishing);

		// the profile's phone row (the new number reaches the server, not only the phone)
		PersonalInfoActivity2 profile = Robolectric.buildActivity(PersonalInfoActivity2.class).setup().get();
		Taps.tap(profile.findViewById(R.id.personal_phone_account_tv));
		// The phone row's tap starts the phone screen, and the intent it started is used to build
		// that screen.
		ChangePhoneActivity phone = Robolectric.buildActivity(ChangePhoneActivity.class, RegisterPhoneTest.next(profile)).setup().get();
		((EditText) phone.findViewById(R.id.nickname_input)).setText("13900000011");
		Taps.tap(phone.findViewById(R.id.title_right_btn));
		Taps.until("the phone screen closes", phone::isFinishing);

		// Reading through another account's token shows the server's copy of the profile rather
		// than anything cached on this device.
		String other = Phones.token(RuntimeEnvironment.getApplication(), "13800000002", "654321");
		// Only the phone is waited for, because it was saved last; the nickname and signature are
		// then checked in the same reply.
		Taps.until("the new phone on the server", () -> call(other).contains("\"Phone\":\"13900000011\""));
		String seen = call(other);
		assertTrue(seen, seen.contains("\"NickName\":\"新名字\"") && seen.contains("\"Signature\":\"只看学区房\""));
		// The server and the local store are updated separately, so the stored current user's
		// phone is waited on as well.
		Taps.until("the phone kept on the device", () -> "13900000011".equals(ModelManager.getInstance().getAlbumStore().getCurrentUser().getPhone()));
	}

	/**
	 * Wraps the checked exception in an AssertionError so that this call can be used inside the
	 * lambdas given to Taps.until.
	 */
	private static String call(String token) {
		try {
			return Phones.call(token, "http://api.example/API/V2/User/UserDetailAndImage?userid=1001");
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}
}
