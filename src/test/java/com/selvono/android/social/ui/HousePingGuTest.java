/*
 * Walks a valuation from start to finish: a Beijing community list, the community's detail, the
 * valuation form with a room-type picker, submission and the result screen. It then returns to the
 * detail, whose valuations list must hold the entry with the typed area and 6, and whose accurate
 * vote must be stored. Activity results are passed back by hand with receiveResult, innermost
 * screen first, because each screen is built as a separate activity.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.entity.HouseAssessInfo;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A community's home is valued; leaving the result stores the valuation in the community's list, where it can be rated. */
@RunWith(RobolectricTestRunner.class)
public class HousePingGuTest {

	@Test
	public void aValuationIsListedForTheCommunity() throws Exception {
		// The location is set as system properties before sign-in, so it is already in place when
		// the community screens start.
		System.setProperty("location.lat", "39.99");
		System.setProperty("location.lng", "116.47");
		SignedInStart.start("13800000001", "123456", "北京");
		EsfPingGuXQActivity communities = Robolectric.buildActivity(EsfPingGuXQActivity.class).setup().get();
		Taps.until("the screen", () -> !communities.communities.isEmpty());
		ListView rows = ((PullToRefreshListView) communities.findViewById(R.id.pulllist)).getRefreshableView();
		Taps.tapRow(rows, rows.getHeaderViewsCount());
		EsfRealXQDetailActivity detail = Robolectric.buildActivity(EsfRealXQDetailActivity.class,
				shadowOf(communities).getNextStartedActivity()).setup().get();
		Taps.until("the screen", () -> detail.detailInfo != null);
		Taps.tap(detail.findViewById(R.id.evaluate_btn_top));
		// toForm is kept so the form's result can be delivered back to the detail at the end.
		Intent toForm = shadowOf(detail).getNextStartedActivity();
		HousePingGuActivity form = Robolectric.buildActivity(HousePingGuActivity.class, toForm).setup().get();
		assertEquals("48000元/平米", ((TextView) form.findViewById(R.id.tv_price)).getText().toString()); // the community's price, as its list words it
		Taps.tap(form.findViewById(R.id.rl_room_type));
		Intent toPicker = shadowOf(form).getNextStartedActivity();
		EsfPublishSingleOptionActivity picker = Robolectric.buildActivity(EsfPublishSingleOptionActivity.class, toPicker).setup().get();
		// Taps row 2 of the picker's plain list, with no header offset; the picker sets its result
		// intent from that choice.
		Taps.tapRow((ListView) picker.findViewById(android.R.id.list), 2);
		// Hands the picker's result to the form as if the picker had returned, matched by the
		// intent that started it.
		shadowOf(form).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
		((EditText) form.findViewById(R.id.et_area)).setText("88.5");
		((EditText) form.findViewById(R.id.et_rooms)).setText("6");
		((EditText) form.findViewById(R.id.et_halls)).setText("18");
		Taps.tap(form.findViewById(R.id.btn_submit));
		// peek leaves the intent queued, so the getNextStartedActivity below still returns it.
		Taps.until("the screen", () -> shadowOf(form).peekNextStartedActivity() != null);

		Intent toResult = shadowOf(form).getNextStartedActivity();
		HousePingGuResultActivity result = Robolectric.buildActivity(HousePingGuResultActivity.class, toResult).setup().get();
		result.onBackPressed();
		Taps.until("the result closed", () -> result.isFinishing());
		// Results are passed back innermost first: the result screen's to the form, then the
		// form's to the detail.
		shadowOf(form).receiveResult(toResult, shadowOf(result).getResultCode(), shadowOf(result).getResultIntent());
		shadowOf(detail).receiveResult(toForm, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
		ListView assessed = detail.findViewById(R.id.activity_esf_real_xqdetail_index_comment_listView);
		Taps.until("the community's valuations shown", () -> assessed.getChildCount() > 0);
		Taps.tapRow(assessed, 0);
		Intent toList = shadowOf(detail).getNextStartedActivity();
		HouseAssessListActivity list = Robolectric.buildActivity(HouseAssessListActivity.class, toList).setup().get();
		Taps.until("the valuations listed", () -> list.assessInfos != null && !list.assessInfos.isEmpty());
		HouseAssessInfo mine = list.assessInfos.get(0);
		assertEquals(88.5, mine.getBuildArea(), 0.001);
		// The 6 typed into et_rooms is what getMinFloor reads back.
		assertEquals(6, mine.getMinFloor());

		// Another visitor finds the valuation accurate; the count is kept.
		ListView assessments = list.findViewById(R.id.listview);
		Taps.tap(NewHouseListTest.shownRow(assessments, assessments.getHeaderViewsCount()).findViewById(R.id.AssessImageView07));
		// Each poll builds a fresh list activity from the same intent and waits for it to load, so
		// the vote count comes from what was stored, not from the screen that was tapped; the
		// count must be exactly 1.
		Taps.until("the vote counted", () -> {
			HouseAssessListActivity again = Robolectric.buildActivity(HouseAssessListActivity.class, toList).setup().get();
			Taps.until("the valuations listed", () -> again.assessInfos != null && !again.assessInfos.isEmpty());
			return again.assessInfos.get(0).getAccurately() == 1;
		});
	}
}
