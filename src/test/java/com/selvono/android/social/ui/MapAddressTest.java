/*
 * Opens the map-address screen directly from its class with fixed coordinates set in system
 * properties. It waits for the current-address text, checks that it mentions 朝阳区, taps the right
 * action and checks that the screen finished with RESULT_OK and returned the same text under
 * Constants.ADDRESS.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The map-address screen (started from its manifest entry: no code opens it) shows my address and returns it. */
@RunWith(RobolectricTestRunner.class)
public class MapAddressTest {

	@Test
	public void myAddressIsShownAndReturned() throws Exception {
		System.setProperty("location.lat", "39.99");
		System.setProperty("location.lng", "116.47");
		SignedInStart.start("13800000001", "123456", "北京");
		MapAddressActivity map = Robolectric.buildActivity(MapAddressActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MapAddressActivity.class)).setup().get();
		TextView shown = map.findViewById(R.id.txt_dangqiandizhi);
		// The address text starts empty and is polled until it has any characters.
		Taps.until("the screen", () -> !(shown.getText().length() == 0));
		assertTrue(shown.getText().toString(), shown.getText().toString().contains("朝阳区"));

		// The right action is what sets the result, so the result code and intent are read only
		// after the tap.
		Taps.tap(map.findViewById(R.id.btnRightAction));
		assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
		// The returned address must equal the text on screen character for character, not just
		// contain 朝阳区.
		assertEquals(shown.getText().toString(), shadowOf(map).getResultIntent().getStringExtra(Constants.ADDRESS));
	}
}
