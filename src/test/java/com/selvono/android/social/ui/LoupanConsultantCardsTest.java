/*
 * Checks who may review a loupan's consultants on the 置业顾问 list of loupan 11. Under a second
 * phone's token, a consultant applies for the loupan through the API. A buyer then opens the list
 * and sees one card without 同意. The loupan's admin sees two cards, accepts the waiting one and
 * waits until its status reads "Y". consultantsOfTheLoupan opens the detail screen and follows its
 * started intent into the list, and listOf returns that list's ListView.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A loupan's consultant cards (置业顾问 on its detail) offer 同意 and 拒绝 only to the
 * loupan's admin, on a consultant waiting for review; a buyer sees neither.
 */
@RunWith(RobolectricTestRunner.class)
public class LoupanConsultantCardsTest {

	@Test
	public void onlyTheAdminReviewsAWaitingConsultant() throws Exception {
		NewHouseListTest.inBeijing();
		// 顾问张, on his own phone, applies to consult for 望京花园
		String applicant = Phones.token(RuntimeEnvironment.getApplication(), "13800000003", "333333");
		// The application is posted directly with the applicant's own token, so the consultant is
		// waiting before either reviewer signs in.
		Phones.call(applicant, "http://api.example/API/V2/PropertyConsultant/AddPropertyConsultant?loupanId=11&name=%E5%BC%A0%E4%BC%9F&phone=13800000003&exprience=3");

		Phones.login("13800000001", "123456");
		HouseDetailPropertyListActivity buyers = consultantsOfTheLoupan();
		// The buyer's list holds one card while the admin's list below holds two, so the waiting
		// applicant is listed only for the admin.
		assertEquals(1, buyers.adapter.getCount());
		assertFalse("a buyer is offered 同意", NewHouseListTest.shownRow(listOf(buyers), 0).findViewById(R.id.iv_agree).isShown());

		Phones.login("13800000002", "654321"); // 望京花园's own consultant: its admin
		HouseDetailPropertyListActivity admins = consultantsOfTheLoupan();
		// Row 0 is the consultant already checked and row 1 is the new applicant, so 同意 is
		// expected to be hidden on row 0 and offered on row 1.
		assertEquals(2, admins.adapter.getCount());
		assertFalse("同意 on a checked consultant", NewHouseListTest.shownRow(listOf(admins), 0).findViewById(R.id.iv_agree).isShown());
		View waiting = NewHouseListTest.shownRow(listOf(admins), 1);
		assertTrue("no 拒绝 on the waiting consultant", waiting.findViewById(R.id.iv_disagree).isShown());
		Taps.tap(waiting.findViewById(R.id.iv_agree));
		// Polls the static houseDetail that the list activity keeps, not the row view, until the
		// second consultant's status becomes "Y".
		Taps.until("the consultant accepted", () -> "Y".equals(HouseDetailPropertyListActivity.houseDetail.getPropertyConsultants().get(1).getStatus()));
		// The row is looked up again instead of reusing the earlier view, so the check sees the
		// list as it is shown after acceptance.
		assertFalse("同意 stays on an accepted consultant", NewHouseListTest.shownRow(listOf(admins), 1).findViewById(R.id.iv_agree).isShown());
	}

	/** 望京花园's detail, then its 置业顾问 list. */
	private static HouseDetailPropertyListActivity consultantsOfTheLoupan() {
		// The detail screen must load houseDetail before the project-info title is tapped; the tap
		// starts the activity whose intent Phones.next hands to the list.
		HouseDetail2Activity detail = Robolectric.buildActivity(HouseDetail2Activity.class,
				new Intent(RuntimeEnvironment.getApplication(), HouseDetail2Activity.class).putExtra("LoupanId", 11)).setup().get();
		Taps.until("the loupan", () -> detail.houseDetail != null);
		Taps.tap(HouseDetailTest.scrolledTo(detail, R.id.project_info_title));
		return Robolectric.buildActivity(HouseDetailPropertyListActivity.class, Phones.next(detail)).setup().get();
	}

	/**
	 * pull_refresh_list is cast to a plain ListView, which is the type shownRow is called with.
	 */
	private static android.widget.ListView listOf(HouseDetailPropertyListActivity screen) {
		return (android.widget.ListView) screen.findViewById(R.id.pull_refresh_list);
	}
}
