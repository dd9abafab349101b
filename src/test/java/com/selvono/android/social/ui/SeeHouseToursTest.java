/*
 * Follows a signed-in user through the tour lines. The first test opens a line's detail from its
 * row, signs up from the same row, and finds that line alone in MySeeHouseListActivity. The second
 * joins a loupan's group buy first and then signs up for a tour line, checking that the toast is
 * the tour sign-up message. Each screen is built from the intent the previous one recorded, and
 * each step waits on model state such as houses, detail or isIsApply before going on.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

/** The city's tour lines, a line's detail, signing up for one from its row, and the user's own sign-ups. */
@RunWith(RobolectricTestRunner.class)
public class SeeHouseToursTest {

	@Test
	public void aLineSignedUpForShowsInMyTours() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		SeeHouseActivity tours = Robolectric.buildActivity(SeeHouseActivity.class).setup().get();
		// The wait is on houses, the activity's data list, because the assertions below read line
		// objects from it rather than rows.
		Taps.until("the tour lines", () -> tours.houses.size() > 0);
		assertEquals("北京朝阳海淀看房团", tours.houses.get(0).getLineName());
		ListView lines = ((PullToRefreshListView) tours.findViewById(android.R.id.list)).getRefreshableView();
		View row = NewHouseListTest.shownRow(lines, lines.getHeaderViewsCount());
		// The line's detail shows its features.
		Taps.tap(row.findViewById(R.id.btn_more));
		// The detail screen is built from the intent the btn_more tap recorded on the tours
		// activity.
		SeeHouseDetailActivity detail = Robolectric.buildActivity(SeeHouseDetailActivity.class, shadowOf(tours).getNextStartedActivity()).setup().get();
		// detail stays null until the line's data has loaded, so the view checks below would
		// otherwise see empty fields.
		Taps.until("the line's detail", () -> detail.detail != null);
		LinearLayout features = (LinearLayout) detail.findViewById(R.id.see_house_detail_tag_line);
		assertTrue(detail.findViewById(R.id.features_row).isShown());
		// The first child of the feature container holds the features joined into one text,
		// "免费专车,午餐".
		assertEquals("免费专车,午餐", ((TextView) features.getChildAt(0)).getText().toString());
		assertEquals("52000元/平方米", ((TextView) detail.findViewById(R.id.see_house_detail_average)).getText().toString());
		// The row still belongs to the tours activity, so the sign-up is made from the list, not
		// from the detail screen.
		Taps.tap(row.findViewById(R.id.btn_apply));
		// The user has a phone, so a confirm dialog asks first.
		Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.messageNegetiveButton));
		// isIsApply on the list's first line becomes true once the sign-up has gone through.
		Taps.until("the line signed up for", () -> tours.houses.get(0).isIsApply());
		// A freshly built MySeeHouseListActivity loads the user's sign-ups, so exactly one entry
		// with the same line id shows the sign-up was stored.
		MySeeHouseListActivity mine = Robolectric.buildActivity(MySeeHouseListActivity.class).setup().get();
		Taps.until("my tours", () -> mine.seeHouses.size() > 0);
		assertEquals(1, mine.seeHouses.size());
		assertEquals(tours.houses.get(0).getLineId(), mine.seeHouses.get(0).getLineId());
	}

	/** A line signed up for after a booking (a loupan's group buy) is confirmed as a sign-up, not as the booking. */
	@Test
	public void aSignUpAfterABookingIsConfirmedAsASignUp() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		HouseDetail2Activity house = Robolectric.buildActivity(HouseDetail2Activity.class,
				new Intent(RuntimeEnvironment.getApplication(), HouseDetail2Activity.class).putExtra("LoupanId", 12)).setup().get();
		Taps.until("the loupan", () -> house.houseDetail != null);
		// scrolledTo brings the group-buy button into reach before it is tapped, and the dialog
		// that follows is confirmed.
		Taps.tap(HouseDetailTest.scrolledTo(house, R.id.btn_tuangou_apply));
		Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.messageNegetiveButton));
		// The tour list is opened only after the group buy is joined, so the later sign-up runs
		// with a booking already made.
		Taps.until("the group buy joined", () -> house.houseDetail.isIsApply());
		SeeHouseActivity tours = Robolectric.buildActivity(SeeHouseActivity.class).setup().get();
		Taps.until("the tour lines", () -> tours.houses.size() > 0);
		ListView lines = ((PullToRefreshListView) tours.findViewById(android.R.id.list)).getRefreshableView();
		Taps.tap(NewHouseListTest.shownRow(lines, lines.getHeaderViewsCount()).findViewById(R.id.btn_apply));
		Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.messageNegetiveButton));
		Taps.until("the line signed up for", () -> tours.houses.get(0).isIsApply());
		// The latest toast must be the tour sign-up text, not a booking message.
		assertEquals("恭喜您,报名成功!请到我的看房团中查看报名详情", ShadowToast.getTextOfLatestToast());
	}
}
