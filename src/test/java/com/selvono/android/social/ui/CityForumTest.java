package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.HouseEx;
import com.selvono.android.social.ui.plugin.news.ReadNewsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The city forum lists the current city's dynamics, one liked there shows liked on its estate's feed, a comment is answered on both; the nearby feed lists nearby estates. */
@RunWith(RobolectricTestRunner.class)
public class CityForumTest {

	@Test
	public void aDynamicLikedInTheCityForumShowsLikedOnItsEstate() throws Exception {
		Backend.start();
		ReadNewsTest.inBeijing();
		Phones.login("13800000003", "333333");

		TrendsTalkActivity forum = Robolectric.buildActivity(TrendsTalkActivity.class).setup().get();
		Taps.until("forum.dynamics.size() == 2", () -> forum.dynamics.size() == 2);
		for (Dynamic d : forum.dynamics) {
			assertEquals("北京", d.getCityName());
		}
		int liked = forum.dynamics.get(0).getDynamicId();
		ListView rows = forum.listView;
		// the forum's rows hide the estate row and show no word of their own where a name, the text or the likers stand
		MyTrendsTest.row(rows);
		SwitchCitySearchTest.showsNone(rows, "楼盘名称", "昵称", "内容", "赞过的人");
		Taps.tap(MyTrendsTest.row(rows).findViewById(R.id.dynamic_support));
		Taps.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.msg_dialog_option1));
		Taps.until("forum.dynamics.get(0).isIsSupport()", () -> forum.dynamics.get(0).isIsSupport());
		// a comment under a post is answered from the forum, and again from the estate's feed
		assertEquals(1002, MyTrendsTest.reply(forum, rows, forum.dynamics, "采光哪个朝向？"));

		Intent estate = new Intent(RuntimeEnvironment.getApplication(), SpecHouseTrendsActivity.class)
				.putExtra("loupanId", 11).putExtra("loupanName", "望京花园");
		SpecHouseTrendsActivity feed = Robolectric.buildActivity(SpecHouseTrendsActivity.class, estate).setup().get();
		Taps.until("feed.dynamics.size() == 2", () -> feed.dynamics.size() == 2);
		for (Dynamic d : feed.dynamics) {
			assertEquals(d.getDynamicId() == liked, d.isIsSupport());
		}
		// read back there, the forum's reply reads as 顾问张's answer to 置业顾问李, below his comment
		MyTrendsTest.repliedBelowHis(feed.refreshListView.getRefreshableView(), feed.dynamics, "顾问张回复置业顾问李: 采光哪个朝向？");
		assertEquals(1002, MyTrendsTest.reply(feed, feed.refreshListView.getRefreshableView(), feed.dynamics, "几号楼采光好？"));

		// The nearby feed lists the estates around the phone's fix.
		System.setProperty("location.lat", "39.99");
		System.setProperty("location.lng", "116.47");
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		NearbyTrends2Activity.launch(host);
		NearbyTrends2Activity nearby = Robolectric.buildActivity(NearbyTrends2Activity.class, shadowOf(host).getNextStartedActivity()).setup().get();
		Taps.until("the nearby estates", () -> nearby.adapter.getCount() > 0);
		assertEquals("望京花园", ((HouseEx) nearby.adapter.getItem(0)).getLoupanName());
	}
}
