package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import backend.Backend;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/** An invite code that is not ten characters long is refused on the phone. */
@RunWith(RobolectricTestRunner.class)
public class InviteCodeLengthTest {

	@Test
	public void aShortCodeIsRefused() throws Exception {
		Backend.start();
		Phones.login("13800000001", "123456");
		ShadowChoreographer.setPaused(true); // the title's pre-draw listener sets a layout on every frame
		InviteFriendActivity invite = Robolectric.buildActivity(InviteFriendActivity.class).setup().get();
		((EditText) invite.findViewById(R.id.invite_code_input)).setText("YQ1002");
		Taps.tap(invite.findViewById(R.id.invite_submit));
		assertEquals("请输入正确的邀请码，邀请码为10位", ShadowToast.getTextOfLatestToast());
	}
}
