package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.entity.HouseAssessInfo;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job D22: a community's home is valued; leaving the result stores the valuation in the community's list, where it can be rated. */
@RunWith(RobolectricTestRunner.class)
public class HousePingGuTest {

	@Test
	public void aValuationIsListedForTheCommunity() throws Exception {
		System.setProperty("location.lat", "39.99");
		System.setProperty("location.lng", "116.47");
		AreaE.start("13800000001", "123456", "北京");
		EsfPingGuXQActivity communities = Robolectric.buildActivity(EsfPingGuXQActivity.class).setup().get();
		for (int i = 0; i < 100 && communities.communities.isEmpty(); i++) {
			AreaE.idle(50);
		}
		ListView rows = ((PullToRefreshListView) communities.findViewById(R.id.pulllist)).getRefreshableView();
		communities.onItemClick(null, communities.adapter.getView(0, null, rows), 0, 0);
		EsfRealXQDetailActivity detail = Robolectric.buildActivity(EsfRealXQDetailActivity.class,
				shadowOf(communities).getNextStartedActivity()).setup().get();
		for (int i = 0; i < 100 && detail.detailInfo == null; i++) {
			AreaE.idle(50);
		}
		detail.findViewById(R.id.evaluate_btn_top).performClick();
		HousePingGuActivity form = Robolectric.buildActivity(HousePingGuActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
		form.findViewById(R.id.rl_room_type).performClick();
		Intent toPicker = shadowOf(form).getNextStartedActivity();
		EsfPublishSingleOptionActivity picker = Robolectric.buildActivity(EsfPublishSingleOptionActivity.class, toPicker).setup().get();
		picker.onItemClick(null, null, 2, 2);
		shadowOf(form).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
		((EditText) form.findViewById(R.id.et_area)).setText("88.5");
		((EditText) form.findViewById(R.id.et_rooms)).setText("6");
		((EditText) form.findViewById(R.id.et_halls)).setText("18");
		form.findViewById(R.id.btn_submit).performClick();
		for (int i = 0; i < 100 && shadowOf(form).peekNextStartedActivity() == null; i++) {
			AreaE.idle(50);
		}

		HousePingGuResultActivity result = Robolectric.buildActivity(HousePingGuResultActivity.class,
				shadowOf(form).getNextStartedActivity()).setup().get();
		result.onBackPressed();
		for (int i = 0; i < 100 && !result.isFinishing(); i++) {
			AreaE.idle(50);
		}
		detail.onItemClick(null, null, 0, 0);
		Intent toList = shadowOf(detail).getNextStartedActivity();
		HouseAssessListActivity list = Robolectric.buildActivity(HouseAssessListActivity.class, toList).setup().get();
		AreaE.idle(1000);
		HouseAssessInfo mine = list.assessInfos.get(0);
		assertEquals(88.5, mine.getBuildArea(), 0.001);
		assertEquals(6, mine.getMinFloor());

		// Another visitor finds the valuation accurate; the count is kept.
		ListView assessments = list.findViewById(R.id.listview);
		assessments.getAdapter().getView(0, null, assessments).findViewById(R.id.AssessImageView07).performClick();
		AreaE.idle(1000);
		HouseAssessListActivity again = Robolectric.buildActivity(HouseAssessListActivity.class, toList).setup().get();
		AreaE.idle(1000);
		assertEquals(1, again.assessInfos.get(0).getAccurately());
	}
}
