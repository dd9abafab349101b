package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job A17's rule: one's own invite code is refused. */
@RunWith(RobolectricTestRunner.class)
public class InviteOwnCodeTest {

	@Test
	public void ownCodeIsRefused() throws Exception {
		AreaE.start("13800000001", "123456", "北京");
		VerifyInviteCodeActivity verify = Robolectric.buildActivity(VerifyInviteCodeActivity.class).setup().get();
		((EditText) verify.findViewById(R.id.invite_code_input)).setText("YQ1001");
		verify.findViewById(R.id.next).performClick();
		NewHouseListTest.await(() -> ShadowDialog.getLatestDialog() != null);
		assertEquals("邀请码无效", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message_dialog_text)).getText().toString());
	}
}
