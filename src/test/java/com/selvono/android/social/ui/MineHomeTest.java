/*
 * Checks the second-hand and rental home screens of a signed-in owner whose phone is bound. The
 * first test waits for each screen's phone field, then taps each row and asserts the activity it
 * starts. The rental screen is first opened offline, and its 重试 row must load it once the network
 * is back. The second test covers the second-hand screen's first shortcut. next consumes and
 * returns the class name of each activity started.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My second-hand and rental homes: a private owner with a bound phone manages listings, entrusts a house and reaches the houses seen and followed. */
@RunWith(RobolectricTestRunner.class)
public class MineHomeTest {

	@Test
	public void anOwnerWithABoundPhoneReachesManageAndEntrust() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		EsfMineHomeActivity esf = Robolectric.buildActivity(EsfMineHomeActivity.class).setup().get();
		Taps.until("my second-hand home", () -> esf.esfPhone != null);
		// The bound phone equals the signed-in account's number.
		assertEquals("13800000001", esf.esfPhone);
		Taps.tap(esf.findViewById(R.id.publish_text));
		// Each tap is followed by next, which pops the started intent, so every assertion sees
		// only the intent from the tap just before it.
		assertEquals(EsfMinePublishManage.class.getName(), next(esf));
		Taps.tap(esf.findViewById(R.id.rob_text));
		assertEquals(WtMineHomeActivity.class.getName(), next(esf));
		Taps.tap(esf.findViewById(R.id.history_text));
		assertEquals(DetailInfoHistoryActivity.class.getName(), next(esf));
		Taps.tap(esf.findViewById(R.id.publish_panel_button_2));
		assertEquals(AttentionHouseActivity.class.getName(), next(esf));

		// opened with the phone offline: the load fails, and 重试 on the 网络不可用 row loads my rental home once it is back
		CzfMineHomeActivity czf = PrizeExchangeTest.openedOffline(() -> Robolectric.buildActivity(CzfMineHomeActivity.class).setup().get(),
				screen -> screen.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
		TextView retry = (TextView) czf.findViewById(R.id.ll_retry);
		assertEquals("重试", retry.getText().toString());
		Taps.tap(retry);
		// bindPhone being non-null marks that the retried load succeeded.
		Taps.until("my rental home", () -> czf.bindPhone != null);
		// The error view must be hidden once the retry has loaded the screen.
		assertFalse(czf.findViewById(R.id.view_error).isShown());
		Taps.tap(czf.findViewById(R.id.lay_lease));
		assertEquals(LeaseModeActivity.class.getName(), next(czf));
		Taps.tap(czf.findViewById(R.id.lay_rob));
		assertEquals(WtMineHomeActivity.class.getName(), next(czf));
		Taps.tap(czf.findViewById(R.id.lay_rent));
		assertEquals(DetailInfoHistoryActivity.class.getName(), next(czf));
		// The rental screen's first shortcut opens the followed houses, as the second-hand
		// screen's second panel button does above.
		Taps.tap(czf.findViewById(R.id.lay_shortcut_first));
		assertEquals(AttentionHouseActivity.class.getName(), next(czf));
	}

	@Test
	public void theSecondShortcutOpensTheHousesSeen() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		EsfMineHomeActivity esf = Robolectric.buildActivity(EsfMineHomeActivity.class).setup().get();
		Taps.until("my second-hand home", () -> esf.esfPhone != null);
		Taps.tap(esf.findViewById(R.id.publish_panel_button_1));
		assertEquals(DetailInfoHistoryActivity.class.getName(), next(esf));
	}

	/**
	 * Fails with a NullPointerException when no activity was started, since getNextStartedActivity
	 * then returns null.
	 */
	private static String next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}
}
