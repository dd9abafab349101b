package com.selvono.android.social.ui.plugin.circle;

import static org.junit.Assert.assertTrue;

import android.view.View;


import com.selvono.android.social.R;
import com.selvono.android.social.ui.plugin.news.ReadNewsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job C3's admin rule: the estate's consultant is its circle's admin, and a post taken out of essence leaves the essence tab. */
@RunWith(RobolectricTestRunner.class)
public class CircleEssenceTest {

	@Test
	public void theAdminTakesAPostOutOfEssence() throws Exception {
		CircleDetailActivity circle = CirclePostReplyTest.openEstateCircle();
		circle.findViewById(R.id.radio_filter_y).performClick();
		assertTrue(ReadNewsTest.poll(() -> !circle.isLoading && circle.dynamics.size() == 1, true));
		assertTrue(circle.dynamics.get(0).isIsAdmin() && circle.dynamics.get(0).isIsEssence());

		// The operate menu's essence item (id 13) on the first post.
		circle.selectedIndex = 0;
		View essence = new View(circle);
		essence.setId(13);
		new CircleDetailClickListener2(circle).onClick(essence);
		assertTrue(ReadNewsTest.poll(() -> !circle.isLoading && circle.dynamics.isEmpty(), true));
	}
}
