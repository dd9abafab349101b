/*
 * Opens the entrust publish form with a community and house figures, fills in a contact and a
 * number that is not a mobile, and taps submit. The refusal shows only as the phone field's hint,
 * with no loading dialog and no next screen.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The entrust form takes only a mobile number (11 digits from 13 to 19); another is refused and nothing is sent. */
@RunWith(RobolectricTestRunner.class)
public class EntrustBadPhoneTest {

	@Test
	public void aNumberNotOfAMobileIsRefused() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		WtPublishHouseActivity.start(home, "中关村小区", 76, 520, 3, 1, 1, 4);
		WtPublishHouseActivity publish = Robolectric.buildActivity(WtPublishHouseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		((TextView) publish.findViewById(R.id.contact_edit)).setText("王先生");
		TextView phone = (TextView) publish.findViewById(R.id.phone_edit);
		// This number has eleven digits, but its first two digits fall outside the 13 to 19 range.
		phone.setText("12800000001");
		Taps.tap(publish.findViewById(R.id.submit));
		// String.valueOf turns a null hint into "null", which never matches, so the wait goes on
		// until the refusal text is set.
		Taps.until("the number refused", () -> "手机号格式不确定".equals(String.valueOf(phone.getHint())));
		assertFalse(publish.loadingDialog.isShowing());
		// A null result means the submit started no activity.
		assertNull(shadowOf(publish).getNextStartedActivity());
	}
}
