/*
 * Signs in with a location fix given through the location.lat and location.lng system properties.
 * It waits until user 1002 fills a slot in the radar's entities, taps that grid cell and its
 * card's add button, and waits until any entity's radar status becomes 1. A second account then
 * calls the friend API, and its friend list must name the first user. The @After method clears
 * both properties so the fix does not leak into later tests in the same JVM.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import com.selvono.android.social.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The radar shows a user nearby; a friend request from their card, once they accept, makes us friends. */
@RunWith(RobolectricTestRunner.class)
public class RadarAddFriendTest {

	@After
	public void noFix() {
		System.clearProperty("location.lat");
		System.clearProperty("location.lng");
	}

	@Test
	public void aUserOnTheRadarBecomesAFriend() throws Exception {
		System.setProperty("location.lat", "39.99");
		System.setProperty("location.lng", "116.47");
		SignedInStart.start("13800000001", "123456", "北京");
		RadarActivity radar = Robolectric.buildActivity(RadarActivity.class).setup().get();
		// slotOf gives -1 until the user is listed, so this wait ends only once the entry exists.
		Taps.until("user 1002 on the radar", () -> slotOf(radar, "1002") >= 0);
		SwitchCitySearchTest.showsNone(radar.getWindow().getDecorView(), "正在搜索附近的人", "加好友");
		GridView grid = (GridView) radar.gridView.getRefreshableView();
		Taps.tapRow(grid, slotOf(radar, "1002"));
		Taps.tap(radar.radarMemberView.findViewById(R.id.radar_bt));
		Taps.until("the friend request sent", () -> radar.entities.stream().anyMatch(e -> e != null && e.getRadarStatus() == 1));

		String other = Phones.token(RuntimeEnvironment.getApplication(), "13800000002", "654321");
		Phones.call(other, "http://api.example/API/V2/User/AddFriend?UserId=1001");
		String friends = Phones.call(other, "http://api.example/API/V2/User/FriendList");
		assertTrue(friends, friends.contains("楼友小王"));
	}

	/**
	 * Scans radar.entities in order, skipping null slots, and returns the first index whose user
	 * detail ID equals userId, or -1. For example, entities [null, 1003, 1002] give 2 for "1002".
	 */
	private static int slotOf(RadarActivity radar, String userId) {
		for (int i = 0; i < radar.entities.size(); i++) {
			if (radar.entities.get(i) != null && userId.equals(radar.entities.get(i).getUserDetail().getUserID())) {
				return i;
			}
		}
		return -1;
	}
}
