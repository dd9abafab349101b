package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The discount list shows the city's discounted loupans, and its map button puts them on the map. */
@RunWith(RobolectricTestRunner.class)
public class DiscountListTest {

	@Test
	public void theDiscountedLoupansAreListedAndMapped() throws Exception {
		NewHouseListTest.inBeijing();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscountAndOpenedListActivity.class).putExtra("bDiscountType", true);
		DiscountAndOpenedListActivity list = Robolectric.buildActivity(DiscountAndOpenedListActivity.class, intent).setup().get();
		Taps.until("the screen", () -> !list.items.isEmpty());
		assertEquals(1, list.items.size());
		assertEquals("望京花园", list.items.get(0).getLoupanName());
		headerAndEndRowOpenNothing(list, (ListView) list.listView.getRefreshableView());

		Taps.tap(list.findViewById(R.id.tvTitleRotateButton));
		Taps.until("the map opened", () -> shadowOf(list).peekNextStartedActivity() != null);
		Intent map = shadowOf(list).getNextStartedActivity();
		assertEquals(DiscountMapActivity.class.getName(), map.getComponent().getClassName());
		Robolectric.buildActivity(DiscountMapActivity.class, map).setup();
		assertEquals("望京花园", DiscountMapActivity.discountItems.get(0).strTitle);
	}

	/** The 精装 list, opened from the new-house list, flips to its map too. */
	@Test
	public void theFinishedLoupansListOpensItsMap() throws Exception {
		DiscountAndOpenedListActivity2 list = openFinishedList();
		assertEquals("海淀书香苑", list.items.get(0).getLoupanName());
		headerAndEndRowOpenNothing(list, (ListView) list.listView.getRefreshableView());
		Taps.tap(list.findViewById(R.id.tvTitleRotateButton));
		Intent map = Phones.next(list);
		assertEquals(DiscountMapActivity.class.getName(), map.getComponent().getClassName());
		Robolectric.buildActivity(DiscountMapActivity.class, map).setup();
	}

	/** A pull on the 精装 list that fails ends its refreshing, and the next pull loads again. */
	@Test
	public void aFailedPullLetsTheNextPullLoad() throws Exception {
		DiscountAndOpenedListActivity2 list = openFinishedList();
		String proxyPort = System.getProperty("http.proxyPort");
		try (ServerSocket socket = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", String.valueOf(socket.getLocalPort()));
		}
		try {
			int toasts = ShadowToast.shownToastCount();
			pullFromStart(list.listView);
			Taps.until("the failed pull's message", () -> ShadowToast.shownToastCount() == toasts + 1);
			Taps.idle();
			assertFalse(list.listView.isRefreshing());
			pullFromStart(list.listView);
			Taps.until("the next pull's message", () -> ShadowToast.shownToastCount() == toasts + 2);
		} finally {
			System.setProperty("http.proxyPort", proxyPort);
		}
	}

	/** The 精装 list, opened from the new-house list, once it lists its loupans. */
	private static DiscountAndOpenedListActivity2 openFinishedList() throws Exception {
		NewHouseListTest.inBeijing();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewHouseListActivity.class).putExtra("IsDirect", true);
		NewHouseListActivity houses = Robolectric.buildActivity(NewHouseListActivity.class, intent).setup().get();
		Taps.tap(houses.findViewById(R.id.nhl_opened_button2));
		DiscountAndOpenedListActivity2 list = Robolectric.buildActivity(DiscountAndOpenedListActivity2.class, Phones.next(houses)).setup().get();
		Taps.until("the list", () -> list.listView.getVisibility() == View.VISIBLE && !list.items.isEmpty());
		return list;
	}

	/** Pulls the list down from its top, as a finger does. */
	public static void pullFromStart(PullToRefreshListView list) {
		float h = list.getHeight();
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 0.1f * h, 0));
		for (int i = 1; i <= 10; i++) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, (0.1f + 0.08f * i) * h, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, 0.9f * h, 0));
	}

	/** The header row 共N条 and the end row 没有更多了 hold no house: a tap on either opens nothing and the list stays. */
	private static void headerAndEndRowOpenNothing(Activity list, ListView rows) {
		Taps.tapRow(rows, 1);
		Taps.tapRow(rows, rows.getCount() - 1);
		assertNull(shadowOf(list).peekNextStartedActivity());
		assertFalse(list.isFinishing());
	}
}
