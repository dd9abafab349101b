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

/** Job A12: a new nickname and a new signature are saved as the user's nickname and signature. */
@RunWith(RobolectricTestRunner.class)
public class ChangeProfileTest {

	@Test
	public void theNicknameAndSignatureAreSaved() throws Exception {
		AreaE.start("13800000001", "123456", "北京");
		Intent nick = new Intent(RuntimeEnvironment.getApplication(), ChangeNicknameActivity.class).putExtra("nickname", "楼友小王");
		ChangeNicknameActivity nickname = Robolectric.buildActivity(ChangeNicknameActivity.class, nick).setup().get();
		((EditText) nickname.findViewById(R.id.nickname_input)).setText("新名字");
		Taps.tap(nickname.findViewById(R.id.title_right_btn));
		Taps.until("the nickname screen closes", nickname::isFinishing);

		Intent sign = new Intent(RuntimeEnvironment.getApplication(), ChangeSignatureActivity.class).putExtra("userSign", "看房中");
		ChangeSignatureActivity signature = Robolectric.buildActivity(ChangeSignatureActivity.class, sign).setup().get();
		((com.selvono.android.social.ui.base.NumerableEditText) signature.findViewById(R.id.ev_user_sign)).getEditText().setText("只看学区房");
		Taps.tap(signature.findViewById(R.id.tv_actionbar_right));
		Taps.until("the signature screen closes", signature::isFinishing);

		String other = Phones.token(RuntimeEnvironment.getApplication(), "13800000002", "654321");
		String seen = Phones.call(other, "http://api.example/API/V2/User/UserDetailAndImage?userid=1001");
		assertTrue(seen, seen.contains("\"NickName\":\"新名字\"") && seen.contains("\"Signature\":\"只看学区房\""));
	}
}
