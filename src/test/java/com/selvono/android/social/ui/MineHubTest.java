package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.widget.TextView;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The Mine tab shows the logged-in user
 * and its edit button opens the profile with the user's details, whose password and account-binding rows open their screens;
 * its house rows open their screens.
 */
@RunWith(RobolectricTestRunner.class)
public class MineHubTest {

	@Test
	public void theHubShowsTheUserAndOpensTheProfile() throws Exception {
		MainActivity main = minePage();
		assertEquals("楼市资讯", ((TextView) main.findViewById(R.id.name_text)).getText().toString());

		Taps.tap(main.findViewById(R.id.edit_button));
		Intent edit = RegisterPhoneTest.next(main);
		assertEquals(PersonalInfoActivity2.class.getName(), edit.getComponent().getClassName());
		PersonalInfoActivity2 profile = Robolectric.buildActivity(PersonalInfoActivity2.class, edit).setup().get();
		assertEquals("楼市资讯", ((TextView) profile.findViewById(R.id.personal_info_nickname_tv)).getText().toString());
		assertEquals("13800000004", ((TextView) profile.findViewById(R.id.personal_phone_account_tv)).getText().toString());
		// the stored sex code "0" reads 女
		assertEquals("女", ((TextView) profile.findViewById(R.id.personal_info_sex_tv)).getText().toString());
		// the password and account-binding rows are worded and open their screens
		TextView password = (TextView) profile.findViewById(R.id.personal_info_password_tv);
		assertEquals("修改密码", password.getText().toString());
		Taps.tap(password);
		assertEquals(PassWordSettingActivity.class.getName(), RegisterPhoneTest.next(profile).getComponent().getClassName());
		TextView bound = (TextView) profile.findViewById(R.id.personal_info_account_bound_tv);
		assertEquals("账号绑定", bound.getText().toString());
		Taps.tap(bound);
		assertEquals(AccountBoundActivity.class.getName(), RegisterPhoneTest.next(profile).getComponent().getClassName());
	}

	/** 我的新房 (read 最新房源 then), 我的二手房 and 我的出租房 on the Mine page open their screens. */
	@Test
	public void theHouseRowsOpenTheirScreens() throws Exception {
		MainActivity main = minePage();
		Taps.tap(main.findViewById(R.id.new_house_trends));
		Robolectric.buildActivity(MineNewHouse.class, RegisterPhoneTest.next(main)).setup();
		Taps.tap(main.findViewById(R.id.esf_home));
		Robolectric.buildActivity(EsfMineHomeActivity.class, RegisterPhoneTest.next(main)).setup();
		Taps.tap(main.findViewById(R.id.czf_home));
		Robolectric.buildActivity(CzfMineHomeActivity.class, RegisterPhoneTest.next(main)).setup();
	}

	static MainActivity minePage() throws Exception {
		SignedInStart.start("13800000004", "444444", "北京");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Taps.tap(main.findViewById(R.id.btn_main_setting_tab));
		TextView name = (TextView) main.findViewById(R.id.name_text);
		// the pager slides to the Mine page as frames are drawn (here the host draws none of its own)
		Bitmap frame = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
		Taps.until("the user's name on the Mine page", () -> {
			main.getWindow().getDecorView().draw(new Canvas(frame));
			return name.getText().length() > 0 && main.findViewById(R.id.edit_button).getGlobalVisibleRect(new Rect());
		});
		return main;
	}
}
