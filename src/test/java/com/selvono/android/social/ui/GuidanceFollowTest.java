/*
 * Three tests drive the post-sign-up guide, which lists a city's houses in district groups inside
 * listLayout. The pick helper walks the '+' path: it opens the house search, answers its criteria
 * request with a keyword, taps the first result and hands that result back to the guide, whose
 * last group then holds the house. Follows are checked against the server's followed list, or
 * against a row's checkbox when the follow was made beforehand.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * After sign-up the guide suggests the city's houses; the user follows one,
 * adds another found with "+" and follows it too, and goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class GuidanceFollowTest {

	@Test
	public void aSuggestedHouseAndAFoundOneAreFollowed() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		GuidanceActivity guide = Robolectric.buildActivity(GuidanceActivity.class).setup().get();
		// The groups come from the server, so the test waits until the first one is added.
		Taps.until("the suggestions", () -> guide.listLayout.getChildCount() > 0);
		Taps.idle(); // laid out
		View group = guide.listLayout.getChildAt(0);
		assertEquals("朝阳区", ((TextView) group.findViewById(R.id.activity_guidance_hlist_item_text)).getText().toString());
		ListView houses = (ListView) group.findViewById(R.id.activity_guidance_hlist_listview);
		assertEquals("望京花园", ((TextView) houses.getChildAt(0).findViewById(R.id.title)).getText().toString());
		Taps.tap(houses.getChildAt(0).findViewById(R.id.house_attention_button));

		// "+": a search for another house, picked from the results
		ListView addedHouses = pick(guide, "书香");
		assertEquals("海淀书香苑", ((TextView) addedHouses.getChildAt(0).findViewById(R.id.title)).getText().toString());
		Taps.tap(addedHouses.getChildAt(0).findViewById(R.id.house_attention_button));

		shadowOf(guide).clearNextStartedActivities(); // the screens handled above: "next" opens the next one once its follows are sent
		Taps.tap(guide.findViewById(R.id.guide_next));
		Intent next = RegisterPhoneTest.next(guide);
		assertEquals(Trends2Activity.class.getName(), next.getComponent().getClassName());
		String token = Phones.token(RuntimeEnvironment.getApplication(), "13800000001", "123456");
		String followed = Phones.call(token, "http://lbtest.example/API/V2/Loupan/MyAttentionLoupanList?pageIndex=1&pageSize=10");
		// Both houses must be in the server's followed list, read as the same user.
		assertTrue(followed, followed.contains("望京花园") && followed.contains("海淀书香苑"));
	}

	@Test
	public void aLoupanAddedInTheAppJoinsTheGuide() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		// The loupan name is URL-encoded because it is Chinese text in a query string.
		Phones.call(Phones.token(RuntimeEnvironment.getApplication(), "13800000001", "123456"),
				"http://api.example/API/V2/Loupan/AddLoupan?CityId=1&LoupanName=" + java.net.URLEncoder.encode("测试苑", "UTF-8"));
		GuidanceActivity guide = Robolectric.buildActivity(GuidanceActivity.class).setup().get();
		Taps.until("the suggestions", () -> guide.listLayout.getChildCount() > 0);
		// The added loupan has no district, yet pick still finds it as the guide's last group.
		ListView added = pick(guide, "测试苑"); // it has no district
		assertEquals("测试苑", ((TextView) added.getChildAt(0).findViewById(R.id.title)).getText().toString());
		// The guide stays open after the house with no district is added.
		assertTrue(!guide.isFinishing());
	}

	@Test
	public void aHouseFollowedBeforeShowsFollowed() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		Phones.call(Phones.token(RuntimeEnvironment.getApplication(), "13800000001", "123456"),
				"http://lbtest.example/API/V2/Loupan/LoupanAttention?loupanId=11"); // 望京花园
		GuidanceActivity guide = Robolectric.buildActivity(GuidanceActivity.class).setup().get();
		Taps.until("the suggestions", () -> guide.listLayout.getChildCount() > 0);
		ListView houses = (ListView) guide.listLayout.getChildAt(0).findViewById(R.id.activity_guidance_hlist_listview);
		// Header rows are skipped so the first house row is taken.
		View row = NewHouseListTest.shownRow(houses, houses.getHeaderViewsCount()); // the row as shown
		assertEquals("望京花园", ((TextView) row.findViewById(R.id.title)).getText().toString());
		// The checkbox shows the follow sent to the server before the guide opened.
		assertTrue(((CheckBox) row.findViewById(R.id.attention_checkbox)).isChecked());
	}

	/** Taps the guide's "+", searches for the keyword, picks the first house found and returns the list it joins. */
	static ListView pick(GuidanceActivity guide, String keyword) {
		Taps.tap(guide.findViewById(R.id.ivTitleBtnRigh));
		// The '+' tap starts the search screen for a result; that request is taken here.
		Intent add = shadowOf(guide).getNextStartedActivityForResult().intent;
		HouseSearchResultActivity search = Robolectric.buildActivity(HouseSearchResultActivity.class, add).setup().get();
		// The search screen asks its criteria screen for a result as it opens; answering with a
		// HouseName extra runs the search for the keyword.
		Intent criteria = shadowOf(search).getNextStartedActivityForResult().intent;
		shadowOf(search).receiveResult(criteria, Activity.RESULT_OK, new Intent().putExtra("HouseName", keyword));
		ListView found = (ListView) ((PullToRefreshListView) search.findViewById(android.R.id.list)).getRefreshableView();
		// houses is filled once the search answer arrives.
		Taps.until("the houses found", () -> search.houses != null && !search.houses.isEmpty());
		// Tapping a result must finish the search screen with that house as its result.
		Taps.tapRow(found, found.getHeaderViewsCount());
		assertTrue(search.isFinishing());
		// Its result code and intent are passed back to the guide by hand.
		shadowOf(guide).receiveResult(add, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
		Taps.idle();
		// The guide adds the picked house as a new last group, so that group's list is the one
		// returned.
		View added = guide.listLayout.getChildAt(guide.listLayout.getChildCount() - 1);
		return (ListView) added.findViewById(R.id.activity_guidance_hlist_listview);
	}
}
