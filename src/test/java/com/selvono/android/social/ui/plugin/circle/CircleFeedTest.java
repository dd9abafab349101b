/*
 * Opens loupan 11's circle as a logged-in user placed in Beijing. It waits for the estate's header
 * info and the posts, and checks the single seeded post's text. It then taps the follow area and
 * waits for the header title to turn to 取消关注. The backend, city and login must be set up before
 * the activity is built, because building it starts the loading.
 */
package com.selvono.android.social.ui.plugin.circle;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import backend.Backend;

import com.selvono.android.social.model.entity.CircleHouseEntity;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.ui.Phones;
import com.selvono.android.social.ui.Taps;
import com.selvono.android.social.ui.plugin.news.ReadNewsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An estate's circle shows that estate's posts, and its header follows the estate. */
@RunWith(RobolectricTestRunner.class)
public class CircleFeedTest {

	@Test
	public void theEstatesCircleShowsItsPostsAndIsFollowed() throws Exception {
		Backend.start();
		ReadNewsTest.inBeijing();
		Phones.login("13800000001", "123456");
		CircleHouseEntity house = new CircleHouseEntity();
		house.setLoupanId(11);
		house.setLoupanName("望京花园");

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleDetailActivity.class).putExtra("data", house);
		CircleDetailActivity circle = Robolectric.buildActivity(CircleDetailActivity.class, intent).setup().get();
		// Both conditions are awaited because the header info and the posts load separately;
		// asserting after only one could read the other half unfilled.
		Taps.until("circle.loupanInfo != null && circle.dynamicAdapter.getCount() > 0", () -> circle.loupanInfo != null && circle.dynamicAdapter.getCount() > 0);
		assertEquals(1, circle.dynamics.size());
		Dynamic post = circle.dynamics.get(0);
		assertEquals("望京花园的物业费是多少？", post.getComment());

		Taps.tap(circle.attentionLayout);
		// The follow took effect once the header title offers to unfollow.
		Taps.until("取消关注", () -> "取消关注".equals(circle.headerTitleView.getText().toString()));
	}
}
