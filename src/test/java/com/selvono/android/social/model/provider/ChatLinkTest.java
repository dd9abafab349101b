/*
 * Logs in through the album store, listens for ACTION_NAME_IM, and waits until the cache store,
 * cast to ChatManager, has a Connected link. A second SignalRConnection, using the other account's
 * token, then joins the "messenger" hub and invokes sendMessage. The test waits for the broadcast
 * and checks its text and sender. awaitAppLink offers the same wait to other tests, and connected
 * counts a null connection as not connected.
 */
package com.selvono.android.social.model.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import backend.Backend;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.entity.LoginWrapper;
import com.selvono.android.social.model.provider.signala.ConnectionHeaders;
import com.selvono.android.social.model.provider.signala.ConnectionState;
import com.selvono.android.social.model.provider.signala.ConnectionStateHolder;
import com.selvono.android.social.model.provider.signala.SignalRConnection;
import com.selvono.android.social.model.provider.signala.SignalRHubProxy;

import org.json.JSONArray;
import org.json.JSONObject;
import com.selvono.android.social.ui.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** The app's chat link connects on its own, and a chat another user sends arrives as ACTION_NAME_IM. */
@RunWith(RobolectricTestRunner.class)
public class ChatLinkTest {

	@Test
	public void aMessageFromAnotherUserArrivesAsTheAppsBroadcast() throws Exception {
		Backend.start();
		Context context = RuntimeEnvironment.getApplication();
		AlbumTasksTest.Outcome<LoginWrapper> login = new AlbumTasksTest.Outcome<LoginWrapper>();
		ModelManager.getInstance().getAlbumStore().loginByPassword(null, login, "13800000001", "123456");
		// The chat link is only polled after the login callback has fired.
		login.await();
		final Chat[] heard = new Chat[1];
		context.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context c, Intent intent) {
				// The receiver only stores the chat. The checks run on the test thread once
				// Taps.until sees the stored chat is non-null.
				heard[0] = (Chat) intent.getSerializableExtra("EXTRA_CHAT");
			}
		}, new IntentFilter("ACTION_NAME_IM"), Context.RECEIVER_EXPORTED);
		ChatManager manager = (ChatManager) ModelManager.getInstance().getCacheStore();
		// manager.connection is read again on each poll, so a connection set after this line is
		// still seen. connected returns false while it is null.
		Taps.until("the app's chat link", () -> connected(manager.connection));

		// the other user, on another phone: logs in and sends through the same hub client
		LoginWrapper other = new UserAccountProvider(context).remoteApi.loginByPassword("13800000002", "654321");
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Token", other.getResponse().getToken());
		// Both callbacks are empty because this connection only sends. Its progress is checked
		// through getCurrentState in connected instead.
		SignalRConnection phone = new SignalRConnection("http://chat.example/signalr", context, new ConnectionHeaders(headers)) {
			public void onConnectError(Exception e) {
			}

			public void onStateChanged(ConnectionStateHolder from, ConnectionStateHolder to) {
			}
		};
		SignalRHubProxy hub = phone.createHubProxy("messenger");
		phone.getTransport().start();
		Taps.until("the other phone's chat link", () -> connected(phone));
		// Sent to ReceiverId 1001 with ContentType 0. The broadcast is later expected to carry
		// this exact text and "1002" as its sender.
		hub.invoke("sendMessage", new JSONArray().put(new JSONObject().put("ReceiverId", "1001")
				.put("ContentType", 0).put("Content", "see you at the show flat")), null);

		Taps.until("the app's ACTION_NAME_IM", () -> heard[0] != null);
		// Only the second phone's transport is stopped here; the app's own link stays open.
		phone.getTransport().stop();
		assertEquals("see you at the show flat", heard[0].getContent());
		assertEquals("1002", heard[0].getSenderId());
	}

	/** Waits until the app's chat link, which the chat store opens once a user is logged in, is connected. */
	public static void awaitAppLink() {
		ChatManager manager = (ChatManager) ModelManager.getInstance().getCacheStore();
		Taps.until("the app's chat link", () -> connected(manager.connection));
	}

	private static boolean connected(SignalRConnection c) {
		return c != null && c.getCurrentState().getState() == ConnectionState.Connected;
	}
}
