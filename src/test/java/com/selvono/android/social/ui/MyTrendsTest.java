package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.ui.plugin.news.ReadNewsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job C11: my trends page shows me and my estates' posts; a post there is liked and commented on. */
@RunWith(RobolectricTestRunner.class)
public class MyTrendsTest {

	@Test
	public void myTrendsShowMyEstatesPostsToLikeAndComment() throws Exception {
		Backend.start();
		ReadNewsTest.inBeijing();
		Phones.login("13800000001", "123456");
		AreaE.Result follow = new AreaE.Result();
		ModelManager.getInstance().getGroupStore().addAttention(Robolectric.buildActivity(android.app.Activity.class).setup().get(), follow, 11);
		AreaE.until(follow);

		Trends2Activity trends = Robolectric.buildActivity(Trends2Activity.class).setup().get();
		assertTrue(ReadNewsTest.poll(() -> trends.dynamics.size() == 2, true));
		assertEquals("楼友小王", trends.nicknameView.getText().toString());
		assertEquals("看房中", ((TextView) trends.signatureView).getText().toString());
		Dynamic newest = trends.dynamics.get(0);
		assertEquals("望京花园本周六开放新一批房源，欢迎咨询。", newest.getComment());

		trends.onActionSelected(0, R.id.trends_item_support);
		assertTrue(ReadNewsTest.poll(() -> trends.dynamics.get(0).isIsSupport(), true));

		trends.onActionSelected(0, R.id.trends_item_comment);
		((EditText) trends.findViewById(R.id.inputEdit)).setText("周六几点开放？");
		trends.findViewById(R.id.sendButton).performClick();
		assertEquals(1, (int) ReadNewsTest.poll(() -> trends.dynamics.get(0).getDynamicComments().size(), 1));
	}
}
