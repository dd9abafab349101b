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
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/** A friend's invite code typed on the invite screen is accepted and earns the friend the invite points. */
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

		ShadowChoreographer.setPaused(true); // the title's pre-draw listener sets a layout on every frame
		InviteFriendActivity invite = Robolectric.buildActivity(InviteFriendActivity.class).setup().get();
		((EditText) invite.findViewById(R.id.invite_code_input)).setText(code);
		Taps.tap(invite.findViewById(R.id.invite_submit));
		Taps.until("the code's answer", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		String points = Phones.call(friend, "http://api.example/API/V2/JiFen/UserJiFenDetail?pageIndex=1&pageSize=20");
		assertTrue(points, points.contains("\"Score\":20"));
	}
}
