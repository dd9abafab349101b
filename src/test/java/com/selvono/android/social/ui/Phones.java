package com.selvono.android.social.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.LoginWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.UserAccountProvider;
import com.selvono.android.social.model.provider.signala.ChatCallback;
import com.selvono.android.social.model.provider.signala.ConnectionHeaders;
import com.selvono.android.social.model.provider.signala.ConnectionState;
import com.selvono.android.social.model.provider.signala.ConnectionStateHolder;
import com.selvono.android.social.model.provider.signala.SignalRConnection;
import com.selvono.android.social.model.provider.signala.SignalRHubProxy;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** Test support: the app's login, and another user's phone that only talks to the servers. */
public final class Phones {

	private Phones() {
	}

	/** Logs in through the app's account store, as the login screen does, and waits for the answer. */
	public static void login(String phone, String password) throws InterruptedException {
		final boolean[] done = new boolean[1];
		ModelManager.getInstance().getAlbumStore().loginByPassword(null, new Callback<LoginWrapper>() {
			public void onSucceed(LoginWrapper result) {
				done[0] = true;
			}

			public void onFail(String message) {
				done[0] = true;
			}
		}, phone, password);
		Taps.until("the login", () -> done[0]);
	}

	/** The next screen the activity starts, waited for. */
	public static Intent next(Activity activity) {
		final Intent[] opened = new Intent[1];
		Taps.until("a screen opened by " + activity.getClass().getSimpleName(),
				() -> (opened[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return opened[0];
	}

	/** Another user, on a phone of their own, writes a chat message to a user through the hub. */
	public static void say(Context context, String phone, String password, String to, String text) throws Exception {
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Token", token(context, phone, password));
		SignalRConnection link = new SignalRConnection("http://chat.example/signalr", context, new ConnectionHeaders(headers)) {
			public void onConnectError(Exception e) {
			}

			public void onStateChanged(ConnectionStateHolder from, ConnectionStateHolder to) {
			}
		};
		SignalRHubProxy hub = link.createHubProxy("messenger");
		link.getTransport().start();
		Taps.until("the other phone's chat link", () -> link.getCurrentState().getState() == ConnectionState.Connected);
		final boolean[] sent = new boolean[1];
		hub.invoke("sendMessage", new JSONArray().put(new JSONObject().put("ReceiverId", to).put("ContentType", 0)
				.put("Content", text)), new ChatCallback() {
			public void onResponse(String response) {
				sent[0] = true;
			}
		});
		Taps.until("the message sent", () -> sent[0]);
		link.getTransport().stop();
	}

	/** Another user's token: that user logs in on a phone of their own (nothing is saved here). */
	public static String token(Context context, String phone, String password) throws Exception {
		Field api = UserAccountProvider.class.getDeclaredField("remoteApi");
		api.setAccessible(true);
		Object remote = api.get(new UserAccountProvider(context));
		LoginWrapper login = (LoginWrapper) remote.getClass().getMethod("loginByPassword", String.class, String.class)
				.invoke(remote, phone, password);
		return login.getResponse().getToken();
	}

	/** Another user's call to the servers, with that user's Token header; returns the answer's text. */
	public static String call(String token, String url) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		c.setRequestProperty("Token", token);
		try (InputStream in = c.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
