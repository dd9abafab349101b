/*
 * Runs the face-to-face group flow against the in-process backend. Before the app user logs in, a
 * second account joins the room for a PIN through a direct API call. The app then goes from the
 * friends list through the add-friends screen to the PIN pad. Each screen is built from the intent
 * its predecessor started, taken with Phones.next, so the taps must come in this order.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import backend.Backend;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Two people type the same four digits; the room shows the other one and entering makes the group. */
@RunWith(RobolectricTestRunner.class)
public class FaceToFaceGroupTest {

	@Test
	public void theSamePinPutsBothInOneGroup() throws Exception {
		Backend.start();
		Context context = RuntimeEnvironment.getApplication();
		// 置业顾问李, standing beside, has typed 5678 on a phone of their own
		String li = Phones.token(context, "13800000002", "654321");
		// The other account joins first, so when the pad's four digits give the same code, the
		// room already holds a second member.
		Phones.call(li, "http://api-test.example/API/V4/ChatFaceToFace/JoinF2FRoom?Code=5678");
		Phones.login("13800000001", "123456");

		// the friends list's 添加, then 面对面建群 on the add-friends screen
		FriendsActivity friends = Robolectric.buildActivity(FriendsActivity.class).setup().get();
		Taps.tap(friends.findViewById(R.id.btn_sure));
		AddFriends add = Robolectric.buildActivity(AddFriends.class, Phones.next(friends)).setup().get();
		Taps.tap(add.findViewById(R.id.f2f_search));
		F2FCreateChatGroupActivity activity = Robolectric.buildActivity(F2FCreateChatGroupActivity.class, Phones.next(add)).setup().get();
		for (int button : new int[] { R.id.button_pin_5, R.id.button_pin_6, R.id.button_pin_7, R.id.button_pin_8 }) {
			Taps.tap(activity.findViewById(button));
		}
		GridView members = (GridView) activity.findViewById(R.id.gridview_memeber);
		Taps.until("the room's members", () -> members.getAdapter() != null);
		assertEquals("这些朋友也将进入群聊", ((android.widget.TextView) activity.findViewById(R.id.textview_pin_error_message)).getText().toString());
		// Two members: the app user and the account that joined through the API.
		assertEquals(2, members.getAdapter().getCount());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.button_enter).getVisibility());
		Taps.tap(activity.findViewById(R.id.button_enter));

		Intent chat = Phones.next(activity);
		assertEquals(ChatCommunicationActivity.class.getName(), chat.getComponent().getClassName());
		String groups = Phones.call(li, "http://chat.example/API/V2/Chat/GroupList");
		// Membership is checked from the other account's side: its group list must contain the
		// groupChatId that the chat intent carries.
		assertTrue(groups, groups.contains("\"GroupId\":" + chat.getIntExtra("groupChatId", 0)));
	}
}
