package com.selvono.android.social.ui.plugin.circle;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import backend.Backend;

import com.selvono.android.social.model.entity.CircleHouseEntity;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.ui.Phones;
import com.selvono.android.social.ui.plugin.news.ReadNewsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job C3: an estate's circle shows that estate's posts, and its header follows the estate. */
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
		ReadNewsTest.poll(() -> circle.loupanInfo != null && circle.dynamicAdapter.getCount() > 0, true);
		assertEquals(1, circle.dynamics.size());
		Dynamic post = circle.dynamics.get(0);
		assertEquals("望京花园的物业费是多少？", post.getComment());

		circle.attentionLayout.performClick();
		assertEquals("取消关注", ReadNewsTest.poll(() -> circle.headerTitleView.getText().toString(), "取消关注"));
	}
}
