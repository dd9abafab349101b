package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import backend.Backend;

import com.google.gson.JsonParser;
import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job B13: a friend's invite code typed on the invite screen is accepted and earns the friend the invite points. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendCodeTest {

	@Test
	public void aFriendsCodeIsAccepted() throws Exception {
		Backend.start();
		Context context = RuntimeEnvironment.getApplication();
		// 置业顾问李 reads the code off the invite screen of a phone of their own
		String friend = Phones.token(context, "13800000002", "654321");
		String code = JsonParser.parseString(Phones.call(friend, "http://api.example/API/V2/JiFen/UserInviteCode"))
				.getAsJsonObject().get("response").getAsString();
		Phones.login("13800000001", "123456");

		// not made visible: the title's pre-draw listener sets a layout on every frame, which never lets the looper idle
		InviteFriendActivity invite = Robolectric.buildActivity(InviteFriendActivity.class).create().start().resume().get();
		AreaE.idle(300);
		((EditText) invite.findViewById(R.id.invite_code_input)).setText(code);
		invite.findViewById(R.id.invite_submit).performClick();
		for (int i = 0; i < 50 && !"提交成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
			AreaE.idle(100);
		}
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		String points = Phones.call(friend, "http://api.example/API/V2/JiFen/UserJiFenDetail?pageIndex=1&pageSize=20");
		assertTrue(points, points.contains("\"Score\":20"));
	}
}
