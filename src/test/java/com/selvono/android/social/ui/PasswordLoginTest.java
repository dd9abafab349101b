package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** On the login screen a user signs in with the nickname and password; the screen closes and the user is stored. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

	@Test
	public void theNicknameAndPasswordLogTheUserIn() throws Exception {
		Backend.start();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewLoginRegisterActivity.class).putExtra("style", "login");
		NewLoginRegisterActivity screen = Robolectric.buildActivity(NewLoginRegisterActivity.class, intent).setup().get();
		screen.accountEdit.setText("置业顾问李");
		EditText password = (EditText) screen.findViewById(R.id.user_password);
		password.requestFocus();
		// the field the user typed in holds the window's focus, as on a device
		shadowOf(screen).setCurrentFocus(password);
		password.setText("654321");
		Taps.tap(screen.findViewById(R.id.login));
		Taps.until("the login screen closes", screen::isFinishing);
		assertEquals("1002", ModelManager.getInstance().getAlbumStore().getLogin().getUserID());
		assertEquals("置业顾问李", ModelManager.getInstance().getAlbumStore().getCurrentUser().getNickName());
	}
}
