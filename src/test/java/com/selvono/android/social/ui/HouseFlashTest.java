package com.selvono.android.social.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job D5: the loupan news-flash screen lists the news of the user's city. */
@RunWith(RobolectricTestRunner.class)
public class HouseFlashTest {

	@Test
	public void theFlashScreenListsTheCitysNews() throws Exception {
		NewHouseListTest.inBeijing();
		Phones.login("13800000001", "123456");
		HouseKuaixunActivity flash = Robolectric.buildActivity(HouseKuaixunActivity.class).setup().get();
		StringBuilder shown = new StringBuilder();
		Taps.until("the city's flash news shown", () -> {
			shown.setLength(0);
			texts(flash.getWindow().getDecorView(), shown);
			return shown.indexOf("北京新盘本周开盘") >= 0;
		});
		assertFalse(shown.toString(), shown.indexOf("浦东楼市动态") >= 0);
	}

	private static void texts(View view, StringBuilder out) {
		if (view instanceof TextView) {
			out.append(((TextView) view).getText()).append('|');
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			texts(((ViewGroup) view).getChildAt(i), out);
		}
	}
}
