package com.selvono.android.social.ui.plugin.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.Backend;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.ui.Phones;
import com.selvono.android.social.ui.plugin.news.ReadNewsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job C6: the peer circle shows the city's dynamics, and its header signs the user in for the day. */
@RunWith(RobolectricTestRunner.class)
public class PeerCircleSignInTest {

	@Test
	public void thePeerCircleListsTheCityAndSignsIn() throws Exception {
		Backend.start();
		ReadNewsTest.inBeijing();
		Phones.login("13800000004", "444444");

		CircleTongHangActivity peers = Robolectric.buildActivity(CircleTongHangActivity.class).setup().get();
		ReadNewsTest.poll(() -> peers.dynamics != null && !peers.dynamics.isEmpty(), true);
		for (Dynamic d : peers.dynamics) {
			assertEquals("北京", d.getCityName());
		}
		assertTrue(peers.headerButton.hasOnClickListeners());

		peers.headerButton.performClick();
		assertEquals("已经签到1天", ReadNewsTest.poll(() -> peers.headerButton.getText().toString(), "已经签到1天"));
	}
}
