/*
 * Finds a public account by search, follows it and checks that it is listed. From
 * SubscriptionActivity the test opens the search screen and checks the clear button before any
 * text is typed. It then searches "楼市", searches a name that finds nothing, and searches "楼市"
 * again, checking that the same adapter empties and refills. The found row opens
 * SubscriptionInfoActivity, where following turns the button to "已关注". A freshly built
 * SubscriptionActivity must then list "楼市资讯".
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A public account found by search and followed is listed among the user's subscriptions. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionFollowTest {

	@Test
	public void aFollowedAccountIsListed() throws Exception {
		Backend.start();
		Phones.login("13800000001", "123456");
		// the friends screen's "subscriptions", then its search button
		SubscriptionActivity mine = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
		Taps.tap(mine.findViewById(R.id.more_button));
		SearchSubscriptionAcitivity search = Robolectric.buildActivity(SearchSubscriptionAcitivity.class, Phones.next(mine)).setup().get();
		// The clear button stays hidden while the search box is empty.
		assertFalse("a ✕ over the empty box", search.findViewById(R.id.subscription_search_clear).isShown());
		((EditText) search.findViewById(R.id.subscription_search_input)).setText("楼市");
		Taps.tap(search.findViewById(R.id.subscription_search_submit));
		ListView found = (ListView) search.findViewById(R.id.subscription_search_list);
		// The adapter is null until the first search is answered, so this wait marks the first
		// results.
		Taps.until("the accounts found", () -> found.getAdapter() != null);
		assertEquals(1, found.getAdapter().getCount());
		// a search that finds nothing lists none of the former results; the first search again
		((EditText) search.findViewById(R.id.subscription_search_input)).setText("没有这个公众号");
		Taps.tap(search.findViewById(R.id.subscription_search_submit));
		Taps.until("nothing found", () -> "未找到相关信息".equals(ShadowToast.getTextOfLatestToast()));
		// The search that finds nothing must empty the same adapter, not leave the former result
		// in place.
		assertEquals(0, found.getAdapter().getCount());
		((EditText) search.findViewById(R.id.subscription_search_input)).setText("楼市");
		Taps.tap(search.findViewById(R.id.subscription_search_submit));
		// The repeated search must fill the list again with the one account.
		Taps.until("the accounts found again", () -> found.getAdapter().getCount() == 1);
		Taps.tapRow(found, 0);

		// The info screen is built from the intent that the row tap recorded on the search screen.
		SubscriptionInfoActivity info = Robolectric.buildActivity(SubscriptionInfoActivity.class, Phones.next(search)).setup().get();
		TextView follow = (TextView) info.findViewById(R.id.info_attention_btn);
		Taps.tap(follow);
		Taps.until("the account followed", () -> "已关注".equals(follow.getText().toString()));

		info.onBackPressed();
		search.finish();
		// A new SubscriptionActivity is built so that its list is loaded again after the follow.
		mine = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
		// The list is looked up by a raw resource id.
		ListView list = (ListView) mine.findViewById(2131232677);
		Taps.until("the followed accounts", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		// The row is built straight from the adapter with no convertView, so its text can be read
		// without laying out the list.
		TextView name = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.msglistitemName);
		assertEquals("楼市资讯", name.getText().toString());
		Taps.idle();
		// After idling so that pending updates land, showsNone checks the list against these three
		// texts.
		SwitchCitySearchTest.showsNone(list, "时间", "最新消息", "昵称");
	}
}
