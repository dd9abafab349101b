/*
 * Checks that the news-flash screen, with Beijing as the city and a user signed in, eventually
 * shows the Beijing opening headline and never shows the other listed title while scrolling.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The loupan news-flash screen lists the news of the user's city. */
@RunWith(RobolectricTestRunner.class)
public class HouseFlashTest {

	@Test
	public void theFlashScreenListsTheCitysNews() throws Exception {
		NewHouseListTest.inBeijing();
		Phones.login("13800000001", "123456");
		HouseKuaixunActivity flash = Robolectric.buildActivity(HouseKuaixunActivity.class).setup().get();
		StringBuilder shown = new StringBuilder();
		ListView rows = ((PullToRefreshListView) flash.findViewById(R.id.name_list_view)).getRefreshableView();
		StringBuilder seen = new StringBuilder();
		// the rows as a user reads them, scrolling down the list
		Taps.until("the city's flash news shown", () -> {
			// shown holds only the current poll's texts and is cleared each time, while seen keeps
			// every poll's texts, so the final assertion covers all rows passed on the way down.
			shown.setLength(0);
			texts(flash.getWindow().getDecorView(), shown);
			seen.append(shown);
			// Each poll scrolls half a list height, so consecutive snapshots overlap and no row
			// falls between them.
			rows.scrollListBy(rows.getHeight() / 2);
			return shown.indexOf("北京新盘本周开盘") >= 0;
		});
		assertFalse(seen.toString(), seen.indexOf("浦东楼市动态") >= 0);
	}

	/**
	 * Walks the views depth first, appending each TextView's text followed by '|'; for a view that
	 * is not a group the loop runs zero times.
	 */
	private static void texts(View view, StringBuilder out) {
		if (view instanceof TextView) {
			out.append(((TextView) view).getText()).append('|');
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			texts(((ViewGroup) view).getChildAt(i), out);
		}
	}
}
