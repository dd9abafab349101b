package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;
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
import org.robolectric.RuntimeEnvironment;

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
		Taps.until("the estate followed", () -> follow.done);

		Trends2Activity trends = Robolectric.buildActivity(Trends2Activity.class).setup().get();
		Taps.until("trends.dynamics.size() == 2", () -> trends.dynamics.size() == 2);
		assertEquals("楼友小王", trends.nicknameView.getText().toString());
		assertEquals("看房中", ((TextView) trends.signatureView).getText().toString());
		Dynamic newest = trends.dynamics.get(0);
		assertEquals("望京花园本周六开放新一批房源，欢迎咨询。", newest.getComment());

		// the first post's action popup: like (its first option), then comment (its second)
		ListView rows = trends.trendsList;
		Taps.tap(row(rows).findViewById(R.id.dynamic_support));
		Taps.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.msg_dialog_option1));
		Taps.until("trends.dynamics.get(0).isIsSupport()", () -> trends.dynamics.get(0).isIsSupport());

		Taps.tap(row(rows).findViewById(R.id.dynamic_support));
		Taps.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.msg_dialog_option2));
		((EditText) trends.findViewById(R.id.inputEdit)).setText("周六几点开放？");
		Taps.tap(trends.findViewById(R.id.sendButton));
		Taps.until("trends.dynamics.get(0).getDynamicComments().size() == 1", () -> trends.dynamics.get(0).getDynamicComments().size() == 1);
	}

	/** The list's first row below its headers, as shown (it gets a size once the list has laid it out). */
	static android.view.View row(ListView rows) {
		Taps.until("the first row shown", () -> rows.getChildCount() > rows.getHeaderViewsCount() - rows.getFirstVisiblePosition());
		return rows.getChildAt(rows.getHeaderViewsCount() - rows.getFirstVisiblePosition());
	}
}
