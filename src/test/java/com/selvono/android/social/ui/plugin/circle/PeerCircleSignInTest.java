package com.selvono.android.social.ui.plugin.circle;

import static org.junit.Assert.assertEquals;

import backend.Backend;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.ui.MyTrendsTest;
import com.selvono.android.social.ui.Phones;
import com.selvono.android.social.ui.Taps;
import com.selvono.android.social.ui.plugin.news.ReadNewsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The peer circle shows the city's dynamics, its header signs the user in for the day, a comment there is answered, and the screen opened again shows the sign-in. */
@RunWith(RobolectricTestRunner.class)
public class PeerCircleSignInTest {

	@Test
	public void thePeerCircleListsTheCityAndSignsIn() throws Exception {
		Backend.start();
		ReadNewsTest.inBeijing();
		Phones.login("13800000004", "444444");

		CircleTongHangActivity peers = Robolectric.buildActivity(CircleTongHangActivity.class).setup().get();
		Taps.until("peers.dynamics != null && !peers.dynamics.isEmpty()", () -> peers.dynamics != null && !peers.dynamics.isEmpty());
		for (Dynamic d : peers.dynamics) {
			assertEquals("北京", d.getCityName());
		}
		assertEquals("签到", peers.headerButton.getText().toString());
		Taps.tap(peers.headerButton);
		Taps.until("已经签到1天", () -> "已经签到1天".equals(peers.headerButton.getText().toString()));
		// a comment under a post there is answered
		assertEquals(1002, MyTrendsTest.reply(peers, peers.listView.getRefreshableView(), peers.dynamics, "周六还开放吗？"));

		// opened again the same day, the screen shows the sign-in
		CircleTongHangActivity again = Robolectric.buildActivity(CircleTongHangActivity.class).setup().get();
		Taps.until("today's sign-in shown", () -> "已经签到1天".equals(again.headerButton.getText().toString()));
	}
}
