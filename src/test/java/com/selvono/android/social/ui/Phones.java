package com.selvono.android.social.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.LoginWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.UserAccountProvider;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Test support for area B: the app's login, and another user's phone that only talks to the servers. */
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
		for (int i = 0; i < 400 && !done[0]; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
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
