package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.House;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs D4 and D6: a loupan's detail shows it; following it puts it in the followed list. */
@RunWith(RobolectricTestRunner.class)
public class HouseDetailFollowTest {

	@After
	public void noFix() {
		System.clearProperty("location.lat");
		System.clearProperty("location.lng");
	}

	private static HouseDetail3Activity open(int loupanId) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseDetail3Activity.class)
				.putExtra("LoupanId", loupanId).putExtra("title", "");
		HouseDetail3Activity activity = Robolectric.buildActivity(HouseDetail3Activity.class, intent).setup().get();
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
		Taps.until("the screen", () -> detail.houseDetail.isIsAttention());
		assertTrue("not followed", detail.houseDetail.isIsAttention());

		AttentionHouseActivity list = Robolectric.buildActivity(AttentionHouseActivity.class).setup().get();
		Taps.until("the screen", () -> list.houses != null && !list.houses.isEmpty());
		boolean listed = false;
		for (House h : list.houses) {
			listed |= h.getLoupanId() == 12;
		}
		assertTrue("the followed loupan is not listed", listed);
	}
}
