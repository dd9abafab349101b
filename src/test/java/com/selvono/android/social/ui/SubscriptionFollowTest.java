package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job B21: a public account found by search and followed is listed among the user's subscriptions. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionFollowTest {

	@Test
	public void aFollowedAccountIsListed() throws Exception {
		Backend.start();
		Phones.login("13800000001", "123456");
		// the friends screen's "subscriptions", then its search button
		SubscriptionActivity mine = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
		AreaE.idle(1000);
		mine.findViewById(R.id.more_button).performClick();
		SearchSubscriptionAcitivity search = Robolectric.buildActivity(SearchSubscriptionAcitivity.class,
				shadowOf(mine).getNextStartedActivity()).setup().get();
		((EditText) search.findViewById(R.id.subscription_search_input)).setText("楼市");
		search.findViewById(R.id.subscription_search_submit).performClick();
		ListView found = (ListView) search.findViewById(R.id.subscription_search_list);
		for (int i = 0; i < 50 && found.getAdapter() == null; i++) {
			AreaE.idle(100);
		}
		assertEquals(1, found.getAdapter().getCount());
		found.performItemClick(null, 0, 0);

		SubscriptionInfoActivity info = Robolectric.buildActivity(SubscriptionInfoActivity.class,
				shadowOf(search).getNextStartedActivity()).setup().get();
		TextView follow = (TextView) info.findViewById(R.id.info_attention_btn);
		follow.performClick();
		for (int i = 0; i < 50 && !"已关注".equals(follow.getText().toString()); i++) {
			AreaE.idle(100);
		}
		assertEquals("已关注", follow.getText().toString());

		info.onBackPressed();
		search.finish();
		mine = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
		ListView list = (ListView) mine.findViewById(2131232677);
		for (int i = 0; i < 50 && (list.getAdapter() == null || list.getAdapter().getCount() == 0); i++) {
			AreaE.idle(100);
		}
		TextView name = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.msglistitemName);
		assertEquals("楼市资讯", name.getText().toString());
	}
}
