package com.selvono.android.social.ui.plugin.circle;

import static org.junit.Assert.assertEquals;

import backend.Backend;

import com.selvono.android.social.model.entity.CircleHouseEntity;
import com.selvono.android.social.ui.Phones;
import com.selvono.android.social.ui.plugin.news.ReadNewsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job C1: the owner-circle home lists the estates near me with their circle's latest post. */
@RunWith(RobolectricTestRunner.class)
public class CircleHomeTest {

	@Test
	public void theNearbyEstatesCirclesAreListed() throws Exception {
		Backend.start();
		ReadNewsTest.inBeijing();
		System.setProperty("location.lat", "39.99");
		System.setProperty("location.lng", "116.47");
		Phones.login("13800000001", "123456");

		CircleHomeActivity home = Robolectric.buildActivity(CircleHomeActivity.class).setup().get();
		ReadNewsTest.poll(() -> home.houseAdapter.getCount() > 0, true);
		CircleHouseEntity first = (CircleHouseEntity) home.houseAdapter.getItem(0);
		assertEquals("望京花园", first.getLoupanName());
	}
}
