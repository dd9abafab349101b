package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.fragment.NavSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * In the settings a user with a password logs out; the session is cleared and the hub is told.
 * The app starts again on a main screen whose category grid is shown, and its 新房 opens the new-house list.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

	@Test
	public void exitClearsTheSession() throws Exception {
		// a logged-in user in a chosen city who has seen the intro, as MainActivity has them
		SignedInStart.start("13800000001", "123456", "北京");
		ModelManager.getInstance().getDraftStore().clearFirstStart();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Taps.tap(main.findViewById(R.id.btn_main_setting_tab));
		// the pager slides to the Mine page as frames are drawn (here the host draws none of its own)
		Bitmap frame = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
		Taps.until("the Mine page", () -> {
			main.getWindow().getDecorView().draw(new Canvas(frame));
			return main.findViewById(R.id.edit_button).getGlobalVisibleRect(new Rect());
		});
		Taps.tap(main.findViewById(R.id.tv_setting));
		Intent open = RegisterPhoneTest.next(main);

		// frames come at the display's pace (the settings screen lays its rows out again before each draw)
		ShadowChoreographer.setPaused(true);
		ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
		NavSettingActivity settings = Robolectric.buildActivity(NavSettingActivity.class, open).setup().get();
		Taps.tap(settings.findViewById(R.id.tv_exit));
		Taps.until("the settings close", settings::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
		assertNull(ModelManager.getInstance().getAlbumStore().getLogin());

		// the Mine page starts the app again: the launch screen, the splash, the main screen
		shadowOf(main).receiveResult(open, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
		LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, RegisterPhoneTest.next(main)).setup().get();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, RegisterPhoneTest.next(launch)).setup().get();
		LaunchActivity relaunch = Robolectric.buildActivity(LaunchActivity.class, RegisterPhoneTest.next(splash)).setup().get();
		MainActivity again = Robolectric.buildActivity(MainActivity.class, RegisterPhoneTest.next(relaunch)).setup().get();

		// the news page's category grid is shown there, and its 新房 opens the new-house list
		Taps.until("the category grid", () -> cell(again, "新房") != null);
		Taps.tap(cell(again, "新房").findViewById(R.id.house_menu_item_button));
		assertEquals(NewHouseListActivity.class.getName(), RegisterPhoneTest.next(again).getComponent().getClassName());
	}

	/** The cell of the category grid's pages whose label reads the text; null before the grid is there. */
	private static View cell(Activity main, String text) {
		ViewGroup grid = (ViewGroup) main.findViewById(R.id.grid_pager_container);
		ViewGroup pager = (grid == null) ? null : (ViewGroup) grid.getChildAt(0);
		for (int i = 0; pager != null && i < pager.getChildCount(); i++) {
			ViewGroup page = (ViewGroup) pager.getChildAt(i);
			for (int j = 0; j < page.getChildCount(); j++) {
				TextView label = (TextView) page.getChildAt(j).findViewById(R.id.house_menu_item_textview);
				if (text.equals(label.getText().toString())) {
					return page.getChildAt(j);
				}
			}
		}
		return null;
	}
}
