/*
 * Sends a favourite into a one-to-one chat and checks that a second account hears it over its own
 * SignalR link. The friend's connection is opened and a favourite is seeded through the collection
 * API before login. The chat screen then opens the favourites picker from its more grid. The
 * picker's result code and intent are fed back to the chat through receiveResult, and only after
 * that is the friend expected to hear the message.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.model.provider.ChatLinkTest;
import com.selvono.android.social.model.provider.signala.SignalRConnection;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A favourite picked from the chat's "favourites" is sent into the chat, and the friend gets it. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesSendTest {

	@Test
	public void aPickedFavouriteReachesTheFriend() throws Exception {
		Backend.start();
		Context context = RuntimeEnvironment.getApplication();
		JSONObject[] heard = new JSONObject[1];
		// heard is the one-slot array handed to the friend's phone; the test waits until it holds
		// a message and then reads its Content.
		SignalRConnection friend = ChatSendTextTest.friendPhone(context, "13800000002", "654321", heard);
		Phones.call(Phones.token(context, "13800000001", "123456"),
				"http://api.example/API/V2/Collection/AddUserCollection?publishId=1003&Comment=the+lease+terms&PublishDate=2014-03-20+10:00:00");
		Phones.login("13800000001", "123456");
		ChatLinkTest.awaitAppLink(); // a chat is sent once the app's chat link is up

		Intent intent = new Intent(context, ChatCommunicationActivity.class).putExtra("userId", "1002")
				.putExtra("nickName", "Li").putExtra("groupChatId", 0);
		ChatCommunicationActivity chat = Robolectric.buildActivity(ChatCommunicationActivity.class, intent).setup().get();
		Taps.tap(chat.findViewById(R.id.fasong_biaoqing));
		// Cell 3 of the more grid opens the favourites picker; cell 2, tapped further down, opens
		// the card contact list.
		Taps.tapRow((GridView) chat.findViewById(R.id.face_icon_grid), 3);
		Intent pick = Phones.next(chat);
		FavoritesSendActivity send = Robolectric.buildActivity(FavoritesSendActivity.class, pick).setup().get();
		ListView list = (ListView) send.findViewById(android.R.id.list);
		Taps.until("the favourites", () -> list.getChildCount() > 1);
		Taps.tap(list.getChildAt(1).findViewById(R.id.fav_list_content));
		Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.messageNegetiveButton));
		// The picker's result is handed to the chat under the same intent the chat started it
		// with, so the chat can match it to its request.
		shadowOf(chat).receiveResult(pick, shadowOf(send).getResultCode(), shadowOf(send).getResultIntent());

		Taps.until("the friend to hear the favourite", () -> heard[0] != null);
		// The friend's transport is stopped before the assertion, so its link is closed even when
		// the content check fails.
		friend.getTransport().stop();
		assertEquals("the lease terms", heard[0].getString("Content"));
		// the friend list for a card opens from the same menu (名片); its search row opens nothing
		Taps.tapRow((GridView) chat.findViewById(R.id.face_icon_grid), 2);
		SelectContactForCardSendActivity card = Robolectric.buildActivity(SelectContactForCardSendActivity.class, Phones.next(chat)).setup().get();
		ContactsMatchTest.headerRowOpensNothing(card, (ListView) card.findViewById(R.id.contact_list));
	}
}
