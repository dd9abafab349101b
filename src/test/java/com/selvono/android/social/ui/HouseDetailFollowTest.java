/*
 * The open helper builds the loupan detail screen for an id and waits until its houseDetail loads.
 * One test checks the name shown for loupan 11. The other follows loupan 12 from its title button
 * and finds it in the followed list. It then adds and follows 22 more loupans to test paging of
 * the followed list and of keyword searches on it, across a pause and resume and after the keyword
 * is cleared.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.House;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.URLEncoder;

/** A loupan's detail shows it; following it puts it in the followed list. */
@RunWith(RobolectricTestRunner.class)
public class HouseDetailFollowTest {

	/**
	 * Clears the location properties after each test so a location set in one does not carry into
	 * the next.
	 */
	@After
	public void noFix() {
		System.clearProperty("location.lat");
		System.clearProperty("location.lng");
	}

	private static HouseDetail3Activity open(int loupanId) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseDetail3Activity.class)
				.putExtra("LoupanId", loupanId).putExtra("title", "");
		HouseDetail3Activity activity = Robolectric.buildActivity(HouseDetail3Activity.class, intent).setup().get();
		// open returns only after the detail has loaded, so callers can read houseDetail.
		Taps.until("the screen", () -> activity.houseDetail != null);
		return activity;
	}

	@Test
	public void theDetailShowsTheLoupan() throws Exception {
		NewHouseListTest.inBeijing();
		HouseDetail3Activity activity = open(11);
		assertNotNull("no detail shown", activity.houseDetail);
		assertEquals("望京花园", ((TextView) activity.findViewById(R.id.txt_housedetail3_houseName)).getText().toString());
	}

	@Test
	public void aFollowedLoupanIsListedAmongTheFollowed() throws Exception {
		NewHouseListTest.inBeijing();
		Context context = RuntimeEnvironment.getApplication();
		Phones.login("13800000001", "123456");

		HouseDetail3Activity detail = open(12);
		Taps.tap(detail.findViewById(R.id.iv_texttitle));
		// Waits until houseDetail reports the loupan as followed.
		Taps.until("the screen", () -> detail.houseDetail.isIsAttention());
		assertTrue("not followed", detail.houseDetail.isIsAttention());

		AttentionHouseActivity list = Robolectric.buildActivity(AttentionHouseActivity.class).setup().get();
		Taps.until("the screen", () -> list.houses != null && !list.houses.isEmpty());
		boolean listed = false;
		for (House h : list.houses) {
			// |= keeps listed true once any house has id 12.
			listed |= h.getLoupanId() == 12;
		}
		assertTrue("the followed loupan is not listed", listed);

		// 22 more loupans followed, named alike, make the list and a keyword's matches more than a page
		String me = Phones.token(context, "13800000001", "123456");
		for (int i = 1; i <= 22; i++) {
			String added = Phones.call(me, "http://api.example/API/V2/Loupan/AddLoupan?CityId=1&LoupanName=" + URLEncoder.encode("测试苑" + i, "UTF-8"));
			// The new loupan's id is read from response.LoupanId in AddLoupan's JSON answer and
			// followed at once.
			Phones.call(me, "http://lbtest.example/API/V2/Loupan/LoupanAttention?loupanId="
					+ JsonParser.parseString(added).getAsJsonObject().getAsJsonObject("response").get("LoupanId").getAsString());
		}
		ActivityController<AttentionHouseActivity> screen = Robolectric.buildActivity(AttentionHouseActivity.class).setup();
		AttentionHouseActivity more = screen.get();
		// A page holds 20 houses, so the 23 followed fill the first page.
		Taps.until("a full page of the followed", () -> more.houses != null && more.houses.size() == 20);
		// a short search ends paging; a keyword with more than a page of matches pages through them all and nothing else
		more.searchBox.getEditText().setText("测试苑1");
		// 11 matches: 测试苑1 and 测试苑10 through 测试苑19; fewer than 20 means a single page.
		Taps.until("the short search", () -> more.houses.size() == 11);
		more.searchBox.getEditText().setText("测试苑");
		Taps.until("the first page of matches", () -> more.houses.size() == 20 && more.houses.get(0).getLoupanName().contains("测试苑"));
		// Two pulls: the first brings the last 2 matches, and the totals below show that neither
		// pull added a duplicate or a non-match.
		for (int i = 0; i < 2; i++) {
			DynamicTabPagingTest.pullFromEnd(more.pullListView);
			Taps.until("the next page", () -> !more.requesting);
		}
		assertEquals(22, more.houses.stream().filter(h -> h.getLoupanName().contains("测试苑")).map(House::getLoupanId).distinct().count());
		assertEquals(22, more.houses.size());
		// back from a match, the keyword's matches are shown under it and page themselves to their end
		screen.pause().resume();
		Taps.until("the matches on return", () -> more.houses.size() == 20 && more.houses.get(0).getLoupanName().contains("测试苑"));
		DynamicTabPagingTest.pullFromEnd(more.pullListView);
		Taps.until("the matches' next page", () -> !more.requesting);
		assertEquals(22, more.houses.stream().filter(h -> h.getLoupanName().contains("测试苑")).map(House::getLoupanId).distinct().count());
		assertEquals(22, more.houses.size());
		// the keyword cleared, the followed list pages again to its 23 rows
		more.searchBox.getEditText().setText("");
		Taps.until("the followed again", () -> more.houses.size() == 20 && !more.houses.get(0).getLoupanName().contains("测试苑"));
		DynamicTabPagingTest.pullFromEnd(more.pullListView);
		// 23 rows: the 22 added loupans and loupan 12, followed above.
		Taps.until("the followed list's next page", () -> more.houses.size() == 23);
		// Distinct ids show the second page repeats no row of the first.
		assertEquals(23, more.houses.stream().map(House::getLoupanId).distinct().count());
	}
}
