package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.ui.plugin.news.ReadNewsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job C12: the city forum lists the current city's dynamics; one liked there shows liked on its estate's feed. */
@RunWith(RobolectricTestRunner.class)
public class CityForumTest {

	@Test
	public void aDynamicLikedInTheCityForumShowsLikedOnItsEstate() throws Exception {
		Backend.start();
		ReadNewsTest.inBeijing();
		Phones.login("13800000003", "333333");

		TrendsTalkActivity forum = Robolectric.buildActivity(TrendsTalkActivity.class).setup().get();
		assertTrue(ReadNewsTest.poll(() -> forum.dynamics.size() == 2, true));
		for (Dynamic d : forum.dynamics) {
			assertEquals("北京", d.getCityName());
		}
		int liked = forum.dynamics.get(0).getDynamicId();
		forum.onActionSelected(0, R.id.msg_support);
		assertTrue(ReadNewsTest.poll(() -> forum.dynamics.get(0).isIsSupport(), true));

		Intent estate = new Intent(RuntimeEnvironment.getApplication(), SpecHouseTrendsActivity.class)
				.putExtra("loupanId", 11).putExtra("loupanName", "望京花园");
		SpecHouseTrendsActivity feed = Robolectric.buildActivity(SpecHouseTrendsActivity.class, estate).setup().get();
		assertTrue(ReadNewsTest.poll(() -> feed.dynamics.size() == 2, true));
		for (Dynamic d : feed.dynamics) {
			assertEquals(d.getDynamicId() == liked, d.isIsSupport());
		}
	}
}
