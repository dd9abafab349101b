/*
 * Checks a refused password login against the local backend: the stored login is cleared first,
 * loginByPassword runs with a wrong password, the test waits until the callback reports, and then
 * it expects an error message and still no stored login.
 */
package com.selvono.android.social.model.provider;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import com.selvono.android.social.model.entity.LoginWrapper;

import org.junit.BeforeClass;
import com.selvono.android.social.ui.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.Backend;

/** The account store's login: the server checks the password, and a refused login saves nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountLoginTest {

	@BeforeClass
	public static void startBackend() {
		Backend.start();
	}

	@Test
	public void aLoginWithAWrongPasswordIsRefusedAndNothingIsSaved() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Empties the "login" entry before the attempt, so a null from getLogin afterwards can
		// only mean the refused login wrote nothing.
		new ObjectFileStore(context).writeObject("login", null);
		UserAccountProvider accounts = new UserAccountProvider(context);
		AlbumTasksTest.Outcome<LoginWrapper> outcome = new AlbumTasksTest.Outcome<LoginWrapper>();

		accounts.loginByPassword(null, outcome, "13800000001", "not-the-password");
		Taps.until("the task's answer", () -> outcome.done);

		assertNotNull(outcome.error);
		assertNull(accounts.getLogin());
	}
}
