package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * A new user reads the terms, registers a phone with the SMS code, picks a
 * nickname and an avatar, and goes on through the city list and the guide to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterPhoneTest {

	@Test
	public void aPhoneIsRegisteredWithItsCodeNicknameAndAvatar() throws Exception {
		Backend.start();
		// a phone with its SD card in (the avatar is written there before the upload)
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Intent start = new Intent(RuntimeEnvironment.getApplication(), RegisterPhoneNumberActivity.class).putExtra("style", "register");
		RegisterPhoneNumberActivity register = Robolectric.buildActivity(RegisterPhoneNumberActivity.class, start).setup().get();
		Taps.tap(register.findViewById(R.id.register_agreement));
		Intent terms = next(register);
		assertEquals(ClauseActivity.class.getName(), terms.getComponent().getClassName());
		ClauseActivity clause = Robolectric.buildActivity(ClauseActivity.class, terms).setup().get();
		Taps.tap(clause.findViewById(R.id.back)); // 返回
		assertTrue(clause.isFinishing());
		((EditText) register.findViewById(R.id.country_phone_number)).setText("13900000019");
		Taps.tap(register.findViewById(R.id.next_step_button));
		Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.messageNegetiveButton));
		Intent matching = next(register);

		MatchingCaptchaActivity captcha = Robolectric.buildActivity(MatchingCaptchaActivity.class, matching).setup().get();
		((EditText) captcha.findViewById(R.id.captcha_matching_card_code)).setText(Backend.lastSms("13900000019"));
		Taps.tap(captcha.findViewById(R.id.nextButton));

		Intent profile = next(captcha);
		UserInfoPhoneNumberActivity info = Robolectric.buildActivity(UserInfoPhoneNumberActivity.class, profile).setup().get();
		assertEquals("设置头像和昵称", ((TextView) info.findViewById(R.id.title)).getText().toString());
		EditText nickname = (EditText) info.findViewById(R.id.verify_code);
		assertEquals("昵称", nickname.getHint().toString());
		// with no nickname the form asks for one
		Taps.tap(info.findViewById(R.id.complete_button));
		assertEquals("请输入昵称", ((TextView) info.errorDialog.findViewById(R.id.messageContent)).getText().toString());
		Taps.tap(info.errorDialog.findViewById(R.id.messageNegetiveButton));
		nickname.setText("新楼友");
		shadowOf(info).setCurrentFocus(nickname);
		Taps.tap(info.findViewById(R.id.register_top_avatar));
		Taps.tap(info.findViewById(R.id.user_local_photo_button));
		// the gallery gives a picture, the system's crop returns it cut square
		shadowOf(info).receiveResult(next(info), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		Bitmap avatar = Bitmap.createBitmap(130, 130, Bitmap.Config.ARGB_8888);
		shadowOf(info).receiveResult(next(info), Activity.RESULT_OK, new Intent().putExtra("data", avatar));
		Taps.tap(info.findViewById(R.id.complete_button));
		Intent launch = next(info);
		assertEquals(2, launch.getIntExtra("LoginStyle", 0));
		assertEquals("新楼友", ModelManager.getInstance().getAlbumStore().getCurrentUser().getNickName());

		// the LaunchActivity of the app's start is gone (MainActivity finished it): a new one opens
		LaunchActivity launcher = Robolectric.buildActivity(LaunchActivity.class, launch).setup().get();
		Intent city = next(launcher);
		assertEquals(SwitchCityActivity.class.getName(), city.getComponent().getClassName());
		SwitchCityActivity cities = Robolectric.buildActivity(SwitchCityActivity.class, city).setup().get();
		ListView list = cities.cityListView;
		Taps.until("the cities", () -> list.getAdapter() != null && list.getCount() > list.getHeaderViewsCount() + 1);
		// the cities after the located one, in turn, until one is open
		for (int row = list.getHeaderViewsCount() + 1; shadowOf(cities).peekNextStartedActivity() == null; row++) {
			Taps.tapRow(list, row);
		}
		Intent guide = next(cities);
		assertEquals(GuidanceActivity.class.getName(), guide.getComponent().getClassName());
		GuidanceActivity guidance = Robolectric.buildActivity(GuidanceActivity.class, guide).setup().get();
		Taps.tap(guidance.findViewById(R.id.guide_next));
		assertEquals(MainActivity.class.getName(), next(guidance).getComponent().getClassName());
	}

	static Intent next(Activity activity) {
		Taps.until("the next screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity();
	}
}
