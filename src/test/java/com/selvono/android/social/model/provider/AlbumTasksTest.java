/*
 * Drives the album tasks through ApiProvider and ApiClient against the backend, which is started
 * once for the class. The first test logs in directly over HTTP and stores that answer under
 * "login", adds an album for owner 4242, and lists albums for 4242. The second test empties
 * "login" and expects the add to fail. Outcome keeps what a callback heard, and run makes each
 * task's callback fire before the asserts.
 */
package com.selvono.android.social.model.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.ChatAblumWrapper;
import com.selvono.android.social.model.entity.ChatAblumWrapper2;
import com.selvono.android.social.model.entity.ChatAlbum2;
import com.selvono.android.social.model.entity.LoginWrapper;
import com.selvono.android.social.model.face.Callback;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.BeforeClass;
import com.selvono.android.social.ui.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.Backend;

/** The task -> ApiClient -> server path: an album posted by its task is seen in the list task's answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlbumTasksTest {

	private Context context;
	private ApiProvider provider;

	@BeforeClass
	public static void startBackend() {
		Backend.start();
	}

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		provider = new ApiProvider();
		// Each test gets a fresh provider whose client is assigned directly and built on the test
		// application's context.
		provider.client = new ApiClient(context);
	}

	@Test
	public void anAlbumPostedByItsTaskIsInTheListTasksAnswer() throws Exception {
		Map<String, Object> account = new HashMap<String, Object>();
		account.put("phone", "13800000001");
		account.put("password", "123456");
		LoginWrapper login = new Gson().fromJson(provider.client.post("http://api.example/API/V2/User/PhoneLogin", null, account),
				LoginWrapper.class);
		// Stores the login under the same "login" key that the second test empties before it
		// expects the post to fail.
		new ObjectFileStore(context).writeObject("login", login.getResponse());

		Outcome<ChatAblumWrapper2> posted = new Outcome<ChatAblumWrapper2>();
		run(new AddAlbumTask(provider, null, posted, "Spring trip", true, 4242, ""));
		assertNull(posted.error);
		Outcome<ChatAblumWrapper> listed = new Outcome<ChatAblumWrapper>();
		run(new GetAlbumListTask(provider, null, listed, true, 4242));

		assertNull(listed.error);
		// The list is asked for with the same 4242 the post used, and its only album must carry
		// the id from the post task's own answer.
		assertEquals(1, listed.value.getResponse().size());
		ChatAlbum2 album = listed.value.getResponse().get(0);
		assertEquals(posted.value.getResponse().getId(), album.getId());
		assertEquals("Spring trip", album.getAlbumName());
	}

	@Test
	public void postingAnAlbumWithNoLoginFails() throws Exception {
		new ObjectFileStore(context).writeObject("login", null);

		Outcome<ChatAblumWrapper2> posted = new Outcome<ChatAblumWrapper2>();
		run(new AddAlbumTask(provider, null, posted, "No owner", false, 1, ""));

		assertNotNull(posted.error);
	}

	/** What the task's callback heard. */
	static final class Outcome<T> implements Callback<T> {
		T value;
		String error;
		/**
		 * done is volatile so that a poll running on another thread sees the write made by the
		 * callback.
		 */
		volatile boolean done;

		public void onSucceed(T result) {
			value = result;
			done = true;
		}

		public void onFail(String message) {
			error = message;
			done = true;
		}

		/** Idles the main looper until the callback was heard (a store's task was started, not handed back). */
		void await() {
			Taps.until("the store's answer", () -> done);
		}
	}

	/** Runs the task as the app does (execute on AsyncTask) and delivers its result on the main looper. */
	static void run(ActivityTask<?> task) throws Exception {
		task.execute(new Void[0]);
		// get blocks until the background work is over. The result is then delivered on the main
		// looper, and without the idle that follows it would not yet have reached the Outcome.
		task.get();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
