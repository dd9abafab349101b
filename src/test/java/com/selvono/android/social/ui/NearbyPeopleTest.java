package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The people near the user's fix are listed, filtered by the sex tapped, each with the
 * distance in km (the list sends its radius in metres and reads Distance in km).
 */
@RunWith(RobolectricTestRunner.class)
public class NearbyPeopleTest {

	@Test
	public void theWomenNearbyAreListedWithTheirDistance() throws Exception {
		// the greetings screen's "people nearby", 4.6 km south of 置业顾问李 (39.99, 116.47)
		NearBuyHouseActivity near = openNearby("39.9486", "116.47");
		Taps.until("the people nearby", () -> near.userAdapter != null && near.userAdapter.getCount() > 0);
		Taps.tap(near.findViewById(R.id.near_sex_female));
		Taps.until("only the women nearby", () -> near.userAdapter.getCount() == 1
				&& "置业顾问李".equals(text(near, 2131232321)));
		assertEquals("4公里以内", text(near, 2131232323));

		// her page: the report button says 举报 and opens the 举报 dialog; blocked, only the block button says 移出黑名单
		ListView list = (ListView) near.userPullList.getRefreshableView();
		int row = list.getHeaderViewsCount();
		Taps.until("her row, the women's answer in", () -> near.sexLeftButton.isEnabled() && !list.isLayoutRequested() && list.getChildCount() > row);
		Taps.tap(list.getChildAt(row - list.getFirstVisiblePosition()));
		Intent[] opened = new Intent[1];
		Taps.until("her page", () -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		NearBuyHousePersonInfoActivity page = Robolectric.buildActivity(NearBuyHousePersonInfoActivity.class, opened[0]).setup().get();
		TextView report = page.findViewById(R.id.btn_remove_list);
		assertEquals("举报", report.getText().toString());
		Taps.tap(report);
		assertEquals("举报", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messageTitle)).getText().toString());
		Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.messageNegetiveButton));
		TextView block = page.findViewById(R.id.btn_block_list);
		Taps.tap(block);
		Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.messagePositiveButton));
		Taps.until("her blocked", () -> "移出黑名单".equals(block.getText().toString()));
		assertEquals("举报", report.getText().toString());
	}

	/** With nobody near the fix, the list says that nobody was found (it offered a retry tap that an empty answer does not have). */
	@Test
	public void nobodyNearbyIsSaid() throws Exception {
		NearBuyHouseActivity near = openNearby("18.2", "112.0"); // out at sea, far from everyone
		TextView empty = (TextView) near.findViewById(R.id.empty_view);
		Taps.until("the empty answer", empty::isShown);
		assertEquals("未找到附近的人", empty.getText().toString());
	}

	/** The refresh text and arrow, with no filter chosen, reload the people within 5 km (they sent a radius of 5 m). */
	@Test
	public void aRefreshWithNoFilterKeepsThePeopleNearby() throws Exception {
		NearBuyHouseActivity near = openNearby("39.9486", "116.47");
		Taps.until("the people nearby", () -> near.userAdapter != null && near.userAdapter.getCount() > 0);
		for (int id : new int[] { R.id.near_selected_text, R.id.near_refresh_arrow }) {
			Taps.until("the answer in", near.sexLeftButton::isEnabled);
			Taps.tap(near.findViewById(id));
			Taps.until("the reload's answer", near.sexLeftButton::isEnabled);
			assertEquals(false, near.emptyView.isShown());
		}
	}

	/** The people-nearby screen, opened by 13800000001 with the device's fix at lat, lng. */
	private static NearBuyHouseActivity openNearby(String lat, String lng) throws Exception {
		System.setProperty("location.lat", lat);
		System.setProperty("location.lng", lng);
		Backend.start();
		Phones.login("13800000001", "123456");
		return Robolectric.buildActivity(NearBuyHouseActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), NearBuyHouseActivity.class)).setup().get();
	}

	private static String text(NearBuyHouseActivity near, int id) {
		return ((TextView) near.userAdapter.getView(0, null, null).findViewById(id)).getText().toString();
	}
}
