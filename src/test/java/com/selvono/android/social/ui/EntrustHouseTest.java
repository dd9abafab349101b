/*
 * Walks through entrusting a house for sale with TradeType 4. The community is picked on
 * EsfPublishXQActivity, and the test hands that picker's result back itself. Publishing opens the
 * contact form, and submitting it starts WtManageActivity. The owner's entrust list is then
 * queried over the API with a token for the same account. Finally the entrust is deleted on the
 * manage screen, and the API is queried again to show it is gone.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A house entrusted for sale (community, layout, area, price, contact) is stored as my entrusted house, and deleted from there. */
@RunWith(RobolectricTestRunner.class)
public class EntrustHouseTest {

	@Test
	public void anEntrustedHouseIsStored() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		// EsfMineHomeActivity's entrust entry: WtMineHomeActivity.start(activity, 4).
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WtMineHomeActivity.class).putExtra("TradeType", 4);
		WtMineHomeActivity home = Robolectric.buildActivity(WtMineHomeActivity.class, intent).setup().get();
		Taps.tap(home.findViewById(R.id.layout_community));
		// The picker is started for a result, and Robolectric builds each activity separately, so
		// receiveResult later delivers the picker's result intent to home by hand.
		Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
		EsfPublishXQActivity picker = Robolectric.buildActivity(EsfPublishXQActivity.class, pick).setup().get();
		picker.searchInput.setText("中关村小区");
		// The right button takes the typed community as the picker's result.
		Taps.tap(picker.findViewById(R.id.fragment_right_button));
		shadowOf(home).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
		Taps.tap(home.findViewById(R.id.layout_rooms));
		Taps.tap(home.findViewById(R.id.picker_layout));
		// a decimal area (the field takes decimals) does not crash the screen
		((EditText) home.findViewById(R.id.area)).setText("76.5");
		((EditText) home.findViewById(R.id.price)).setText("520");
		// This publish with a decimal area only has to leave the screen running; the fields are
		// then set to whole numbers and published again.
		Taps.tap(home.findViewById(R.id.publish));
		((EditText) home.findViewById(R.id.area)).setText("76");
		((EditText) home.findViewById(R.id.price)).setText("520");
		Taps.tap(home.findViewById(R.id.publish));

		WtPublishHouseActivity publish = Robolectric.buildActivity(WtPublishHouseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		((TextView) publish.findViewById(R.id.contact_edit)).setText("王先生");
		((TextView) publish.findViewById(R.id.phone_edit)).setText("13800000001");
		Taps.tap(publish.findViewById(R.id.submit));
		// The loading dialog closing marks the submit's request as finished.
		Taps.until("the entrust sent", () -> !publish.loadingDialog.isShowing());
		Intent manage = shadowOf(publish).getNextStartedActivity();
		assertEquals(WtManageActivity.class.getName(), manage.getComponent().getClassName());

		String token = Phones.token(RuntimeEnvironment.getApplication(), "13800000001", "123456");
		String mine = Phones.call(token, "http://api.example/API/V2/esf/GetListEntrustHouseByOwnUser?tradeType=4");
		// The response itself is the assertion message, so a failure shows what the server
		// returned.
		assertTrue(mine, mine.contains("\"CommunityName\":\"中关村小区\"") && mine.contains("\"Price\":\"520\""));

		// the entrust just made is deleted on the manage screen, and stays gone
		WtManageActivity list = Robolectric.buildActivity(WtManageActivity.class, manage).setup().get();
		// houses stays null until the first load, so the wait needs both the null check and the
		// count of exactly the one entrust.
		Taps.until("the entrust listed", () -> list.houses != null && list.houses.size() == 1);
		ListView rows = list.findViewById(R.id.listview);
		// shownRow at getHeaderViewsCount gives the first data row, and its delegation_house_btn
		// deletes that entrust.
		Taps.tap(NewHouseListTest.shownRow(rows, rows.getHeaderViewsCount()).findViewById(R.id.delegation_house_btn));
		Taps.until("the row gone", () -> list.houses.isEmpty());
		// A fresh query with the same token is used, so the check is against the server and not
		// the screen's list.
		assertFalse(Phones.call(token, "http://api.example/API/V2/esf/GetListEntrustHouseByOwnUser?tradeType=4").contains("中关村小区"));
	}
}
