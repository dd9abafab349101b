/*
 * Signs in as a realtor, opens the grab screen with TradeType 1, grabs the first listed entrust
 * and waits for the 抢委托成功 toast. Switching to the taken tab must put a new adapter with one row on
 * the same list view. That row's call button opens a confirm dialog whose text holds an 11-digit
 * number starting with 1. Its 呼叫 button must start an ACTION_CALL intent to that number.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A realtor grabs an owner's entrusted house; it leaves the grab list and stands in his taken houses. */
@RunWith(RobolectricTestRunner.class)
public class RealtorRobHouseTest {

	@Test
	public void aGrabbedHouseMovesToTheTakenTab() throws Exception {
		SignedInStart.start("13800000002", "654321", "北京");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RealtorRobHouseActivity.class).putExtra("TradeType", 1);
		RealtorRobHouseActivity rob = Robolectric.buildActivity(RealtorRobHouseActivity.class, intent).setup().get();
		// Views here are looked up by raw numeric ids, and the same ids are used again on the
		// taken tab.
		ListView grab = rob.findViewById(2131233901);
		Taps.until("the screen", () -> grab.getAdapter() != null);
		// a listed entrust: the empty/retry text stays hidden
		assertFalse(rob.findViewById(2131233902).isShown());
		Taps.tap(NewHouseListTest.shownRow(grab, grab.getHeaderViewsCount()).findViewById(2131233896));
		Taps.until("the house grabbed", () -> "抢委托成功".equals(ShadowToast.getTextOfLatestToast()));

		// The grab adapter is kept so the wait below ends only when the taken tab has replaced it,
		// not while the old list still shows.
		Object grabbing = grab.getAdapter();
		Taps.tap(rob.findViewById(R.id.rob_house_minte_tab));
		ListView taken = rob.findViewById(2131233901);
		Taps.until("the taken tab listed", () -> taken.getAdapter() != null && taken.getAdapter() != grabbing);
		assertEquals(1, taken.getAdapter().getCount());
		TextView community = taken.getAdapter().getView(0, null, taken).findViewById(2131233898);
		assertEquals("望京西园", community.getText().toString());

		// the taken house's 打电话 asks first; its 呼叫 dials the owner
		Taps.tap(NewHouseListTest.shownRow(taken, taken.getHeaderViewsCount()).findViewById(2131233896));
		android.app.Dialog call = ShadowDialog.getLatestDialog();
		assertEquals("取消", ((TextView) call.findViewById(R.id.messageNegetiveButton)).getText().toString());
		TextView dial = call.findViewById(R.id.messagePositiveButton);
		assertEquals("呼叫", dial.getText().toString());
		String asked = ((TextView) call.findViewById(R.id.messageContent)).getText().toString();
		// The pattern needs 拨打电话： followed by a 1 and ten more digits, eleven digits in all. The
		// message itself is passed so a failure shows it.
		assertTrue(asked, asked.matches("拨打电话：1\\d{10}"));
		// Cutting the prefix leaves only the digits, which the dial intent must carry after tel:.
		String phone = asked.substring("拨打电话：".length());
		Taps.tap(dial);
		// The dial intent is read from the application's shadow, where the test expects the call's
		// start to land.
		Intent dialed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, dialed.getAction());
		assertEquals("tel:" + phone, dialed.getDataString());
	}
}
