package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.CommunityEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A listing's community values a home there and shows its assessments; a tapped one opens the community's assessment list. */
@RunWith(RobolectricTestRunner.class)
public class CommunityAssessTest {
	@Test
	public void aCommunitysAssessmentOpensItsList() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		// A neighbour assessed a three-room home there (as the assess form posts it; the lists ask for three rooms), and the
		// lists show assessments stamped before the second they ask in.
		String token = Phones.token(RuntimeEnvironment.getApplication(), "13800000002", "654321");
		Phones.call(token, "http://api.example/API/V2/esf/AddHouseHouseAssess?SiteID=1&CommunityID=1&Room=3&Hall=2&BathRoom=1&BuildArea=120&Price=600");
		long posted = System.currentTimeMillis();
		Taps.until("the next second", () -> System.currentTimeMillis() / 1000 > posted / 1000);
		Activity list = Robolectric.buildActivity(Activity.class).setup().get();
		EsfRealDetailActivity.startWithHouseId(list, 1);
		EsfRealDetailActivity house = Robolectric.buildActivity(EsfRealDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
		Taps.until("the listing", () -> house.houseInfo != null);
		Taps.tap(house.findViewById(R.id.tv_fd_zonelink));
		Intent open = shadowOf(house).getNextStartedActivity();
		EsfXQDetailActivity community = Robolectric.buildActivity(EsfXQDetailActivity.class, open).setup().get();
		// Its estimate button values a home there.
		Taps.until("the community", () -> community.detailInfo != null);
		Taps.idle();
		SwitchCitySearchTest.showsNone(community.getWindow().getDecorView(), "小区名称", "区域", "均价");
		Taps.tap(community.findViewById(R.id.xq_btn_house_estimate));
		Intent estimate = shadowOf(community).getNextStartedActivity();
		assertEquals(HousePingGuActivity.class.getName(), estimate.getComponent().getClassName());
		assertEquals(1, ((CommunityEntity) estimate.getSerializableExtra("CommunityEntity")).getID());
		// The form reads the community's price and address, as it does when opened from the communities list.
		HousePingGuActivity form = Robolectric.buildActivity(HousePingGuActivity.class, estimate).setup().get();
		assertEquals("48000元/平米", ((TextView) form.findViewById(R.id.tv_price)).getText().toString());
		assertEquals("朝阳区望京西路", ((TextView) form.findViewById(R.id.tv_address)).getText().toString());
		ListView assessments = (ListView) community.findViewById(R.id.house_gu_list);
		Taps.until("the community's assessments", () -> assessments.getAdapter() != null && assessments.getChildCount() > 0);
		Taps.tapRow(assessments, 0);
		Intent all = shadowOf(community).getNextStartedActivity();
		assertEquals(HouseAssessListActivity.class.getName(), all.getComponent().getClassName());
		assertEquals(1, all.getIntExtra("CommunityID", 0));
		HouseAssessListActivity whole = Robolectric.buildActivity(HouseAssessListActivity.class, all).setup().get();
		Taps.until("the assessment list", () -> whole.assessInfos.size() > 0);
		assertEquals(600, whole.assessInfos.get(0).getPrice(), 0);
	}
}
