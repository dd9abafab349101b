/*
 * Opens the louba back office's fourth entry and waits until the user page's userList fills. It
 * collects each user's phone and checks that 13800000001 is among them. It also checks that the
 * adapter shows as many rows as the list holds.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.entity.KfsUserWraper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The louba back office's customer page lists the app's users with their phones. */
@RunWith(RobolectricTestRunner.class)
public class ManagerUserTest {

	@Test
	public void theUsersAreListed() throws Exception {
		SignedInStart.start("13800000002", "654321", "北京");
		ManageLoubaActivity louba = Robolectric.buildActivity(ManageLoubaActivity.class).setup().get();
		Taps.tap(louba.findViewById(R.id.entry_four));
		ManagerUserActivity users = Robolectric.buildActivity(ManagerUserActivity.class, shadowOf(louba).getNextStartedActivity())
				.setup().get();
		// Polling ends only when at least one user is loaded; the assertions below would fail on
		// an empty list.
		Taps.until("the screen", () -> !users.userList.isEmpty());
		List<String> phones = new ArrayList<String>();
		for (KfsUserWraper user : users.userList) {
			phones.add(user.getPhone());
		}
		// The collected phones are used as the failure message, so a failure shows which phones
		// were listed.
		assertTrue(phones.toString(), phones.contains("13800000001"));
		// A count mismatch here would mean loaded users that are not shown, or rows without a
		// user.
		assertEquals(users.userList.size(), users.userAdapter.getCount());
	}
}
