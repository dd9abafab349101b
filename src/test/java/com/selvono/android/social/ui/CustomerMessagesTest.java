/*
 * Connects a service-desk account over SignalR and pushes messages through the messenger hub's
 * sendCustomerServices to user 1001. The first message must already be among the cache store's
 * ACTION_NAME_CUSTOMER chats before the screen is built, so the screen reads it from storage. The
 * second message arrives while the screen is open and must replace row 0's content. Last, the
 * search box filters rows by part of the shown name. send and content are the shared helpers for
 * the hub call and for reading row 0.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.provider.signala.ChatCallback;
import com.selvono.android.social.model.provider.signala.ConnectionHeaders;
import com.selvono.android.social.model.provider.signala.ConnectionState;
import com.selvono.android.social.model.provider.signala.ConnectionStateHolder;
import com.selvono.android.social.model.provider.signala.SignalRConnection;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A message the service desk sends over the chat hub is kept and listed in the customer-service screen, a later one updates the open list, and the filter box finds the row by name. */
@RunWith(RobolectricTestRunner.class)
public class CustomerMessagesTest {

	@Test
	public void aServiceMessageIsListedUpdatedAndFound() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		Context context = RuntimeEnvironment.getApplication();
		// The desk signs in with its own token, sent in a Token header and obtained by logging in
		// as 13800000004.
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Token", Phones.token(context, "13800000004", "444444"));
		// The error and state callbacks are empty, so the test follows the connection by polling
		// getCurrentState instead.
		SignalRConnection desk = new SignalRConnection("http://chat.example/signalr", context, new ConnectionHeaders(headers)) {
			public void onConnectError(Exception e) {
			}

			public void onStateChanged(ConnectionStateHolder from, ConnectionStateHolder to) {
			}
		};
		// Starting the transport opens the connection, and send is not called until the state
		// reads Connected.
		desk.getTransport().start();
		Taps.until("the desk connected", () -> desk.getCurrentState().getState() == ConnectionState.Connected);
		send(desk, "您的委托已受理");
		// The wait is on the store, not on a screen, so the screen built next must get the message
		// from storage.
		Taps.until("the message kept", () -> !ModelManager.getInstance().getCacheStore().getChats("ACTION_NAME_CUSTOMER").isEmpty());

		CustomerActivity screen = Robolectric.buildActivity(CustomerActivity.class).setup().get();
		ListView list = screen.findViewById(R.id.chat_listview);
		assertEquals("您的委托已受理", content(list));

		// A new message while the screen is open shows in its row.
		send(desk, "房源已上架");
		Taps.until("the row updated", () -> "房源已上架".equals(content(list)));

		// The filter box keeps the rows whose name holds the text typed.
		String name = ((TextView) NewHouseListTest.shownRow(list, 0).findViewById(R.id.nickName)).getText().toString();
		EditText filter = screen.findViewById(R.id.search_edit);
		// The first character of the row's own name keeps that single row, and a name nobody has
		// then empties the list.
		filter.setText(name.substring(0, 1));
		// The count is read right after setText with no wait, so the filter has to take effect at
		// once.
		assertEquals(1, list.getAdapter().getCount());
		filter.setText("没有这个名字");
		assertEquals(0, list.getAdapter().getCount());
	}

	/**
	 * Sends one message with ContentType 0 to 1001 through the hub. The callback ignores the
	 * reply, so callers wait on the store or the list instead.
	 */
	private static void send(SignalRConnection desk, String text) throws Exception {
		JSONObject chat = new JSONObject().put("ReceiverId", "1001").put("ContentType", 0).put("Content", text);
		desk.createHubProxy("messenger").invoke("sendCustomerServices", new JSONArray().put(chat), new ChatCallback() {
			public void onResponse(String response) {
			}
		});
	}

	/**
	 * Reads tvContent from the row shown at position 0, found through NewHouseListTest.shownRow.
	 */
	private static String content(ListView list) {
		return ((TextView) NewHouseListTest.shownRow(list, 0).findViewById(R.id.tvContent)).getText().toString();
	}
}
