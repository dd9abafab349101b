package com.selvono.android.social.ui;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;

import com.selvono.android.social.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Area E job 13: the radar shows a user nearby; a friend request from their card, once they accept, makes us friends. */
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
		AreaE.start("13800000001", "123456", "北京");
		RadarActivity radar = Robolectric.buildActivity(RadarActivity.class).setup().get();
		AreaE.idle(3000);
		int slot = -1;
		for (int wait = 0; wait < 50 && slot < 0; wait++) {
			AreaE.idle(100);
			for (int i = 0; i < radar.entities.size(); i++) {
				if (radar.entities.get(i) != null && "1002".equals(radar.entities.get(i).getUserDetail().getUserID())) {
					slot = i;
				}
			}
		}
		assertTrue("user 1002 not on the radar", slot >= 0);
		GridView grid = (GridView) radar.gridView.getRefreshableView();
		grid.performItemClick(radar.adapter.getView(slot, null, grid), slot, slot);
		View ask = radar.radarMemberView.findViewById(R.id.radar_bt);
		ask.performClick();
		NewHouseListTest.await(() -> radar.entities.stream().anyMatch(e -> e != null && e.getRadarStatus() == 1));

		String other = Phones.token(RuntimeEnvironment.getApplication(), "13800000002", "654321");
		Phones.call(other, "http://api.example/API/V2/User/AddFriend?UserId=1001");
		String friends = Phones.call(other, "http://api.example/API/V2/User/FriendList");
		assertTrue(friends, friends.contains("楼友小王"));
	}
}
