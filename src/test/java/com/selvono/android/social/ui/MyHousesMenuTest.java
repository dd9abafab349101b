/*
 * Checks the my-houses menu end to end. A signed-in buyer follows loupan 12 from its detail
 * screen, and the menu's follow count must then read "1". Its follow row opens the followed list,
 * whose first row leads back to a loupan detail. The 我的问房 row opens my posts with the expected
 * first comment.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The "my houses" menu counts the loupans I follow and opens them, and its 我的问房 row lists my posts. */
@RunWith(RobolectricTestRunner.class)
public class MyHousesMenuTest {

	@Test
	public void theMenuCountsMyFollowsAndListsMyAsks() throws Exception {
		NewHouseListTest.inBeijing();
		Phones.login("13800000001", "123456");
		// Loupan 12 is opened with an empty title extra, and the follow tapped below is what makes
		// the count read "1".
		HouseDetail3Activity detail = Robolectric.buildActivity(HouseDetail3Activity.class,
				new Intent(RuntimeEnvironment.getApplication(), HouseDetail3Activity.class).putExtra("LoupanId", 12).putExtra("title", ""))
				.setup().get();
		Taps.until("the screen", () -> detail.houseDetail != null);
		// Tapping the title icon toggles the follow; the poll waits until houseDetail reports the
		// loupan as followed.
		Taps.tap(detail.findViewById(R.id.iv_texttitle));
		Taps.until("the screen", () -> detail.houseDetail.isIsAttention());

		MineHousesActivity houses = Robolectric.buildActivity(MineHousesActivity.class).setup().get();
		Taps.tap(houses.findViewById(R.id.row_loupan));
		MineNewHouse menu = Robolectric.buildActivity(MineNewHouse.class, shadowOf(houses).getNextStartedActivity()).setup().get();
		TextView follows = (TextView) menu.findViewById(R.id.attentionCountText);
		// The count is polled as text, so it passes only once the menu shows exactly "1".
		Taps.until("the screen", () -> "1".equals(follows.getText().toString()));
		assertEquals("1", follows.getText().toString());
		Taps.tap(menu.findViewById(R.id.attentionRow));
		AttentionHouseActivity followed = Robolectric.buildActivity(AttentionHouseActivity.class, Phones.next(menu)).setup().get();
		// Both a null and an empty houses list keep the poll waiting, so the assertions below run
		// on at least one follow.
		Taps.until("the loupans I follow", () -> followed.houses != null && !followed.houses.isEmpty());
		// a listed follow: neither the empty nor the failed-load text shows
		assertFalse(followed.headerText.isShown());
		// The header count as index taps the first followed loupan, past the list's header rows.
		Taps.tapRow(followed.listView, followed.listView.getHeaderViewsCount());
		assertEquals(HouseDetail3Activity.class.getName(), Phones.next(followed).getComponent().getClassName());


		// The row's label is its first child, checked before the row is tapped.
		ViewGroup asksRow = (ViewGroup) menu.findViewById(R.id.askHouseRow);
		assertEquals("我的问房", ((TextView) asksRow.getChildAt(0)).getText().toString());
		Taps.tap(asksRow);
		AskHouseMyListActivity asks = Robolectric.buildActivity(AskHouseMyListActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
		Taps.until("the screen", () -> asks.dynamics != null);
		// Only the first post's comment is checked, once dynamics has loaded.
		assertEquals("周末去望京花园看了样板间，采光不错。", asks.dynamics.get(0).getComment());
	}
}
