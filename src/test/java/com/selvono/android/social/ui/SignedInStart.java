/*
 * Gives tests a common start: the backend running, a logged-in user and a current city, all set
 * through the app's own stores. The start method runs the steps in order, and each store call
 * reports through a Result that the until method waits on before the next call. The idle method
 * lets background work and the main looper move forward together.
 */
package com.selvono.android.social.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import backend.Backend;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.face.Callback;

import java.time.Duration;

import org.robolectric.Robolectric;

/** The tests' common start: the stand-in up, a logged-in user and a current city, through the app's stores. */
public final class SignedInStart {
	private SignedInStart() {
	}

	/**
	 * Records whichever callback fires; done turns true on success or failure, so a waiter never
	 * hangs on a failed call, and it leaves value or failure set for the caller to check.
	 */
	public static final class Result implements Callback {
		public Object value;
		public String failure;
		public boolean done;

		@Override
		public void onSucceed(Object result) {
			value = result;
			done = true;
		}

		@Override
		public void onFail(String message) {
			failure = message;
			done = true;
		}
	}

	/** Starts the stand-in, logs phone/password in and makes the named city current. */
	public static void start(String phone, String password, String city) throws Exception {
		Backend.start();
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		Result login = new Result();
		// The city list is asked for only after the login has answered, as the steps are run one
		// after another.
		ModelManager.getInstance().getAlbumStore().loginByPassword(host, login, phone, password);
		until(login);
		Result cities = new Result();
		ModelManager.getInstance().getMessageStore().getCityList(host, cities);
		until(cities);
		// The city is made current only once the city list has loaded.
		ModelManager.getInstance().getMessageStore().setCurrentCity(city);
	}

	public static void until(Result r) {
		Taps.until("the store's answer", () -> r.done);
	}

	public static void idle(long millis) throws InterruptedException {
		// Each step sleeps 20 ms of real time and then moves the main looper 50 ms forward; for
		// example, millis 120 runs steps at 0, 50 and 100, giving 150 ms of looper time.
		for (long t = 0; t < millis; t += 50) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
	}
}
