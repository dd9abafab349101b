/*
 * Checks that MapChoiceAddressActivity, started for a result with request code 10802 and fixed
 * coordinates, lists nearby addresses. Picking the first one returns its text and point to the
 * opener.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Picking the first address the map lists around my position returns it, with the point, to the opener. */
@RunWith(RobolectricTestRunner.class)
public class MapChoiceAddressTest {

	@Test
	public void aPickedAddressIsReturned() throws Exception {
		System.setProperty("location.lat", "39.99");
		System.setProperty("location.lng", "116.47");
		SignedInStart.start("13800000001", "123456", "北京");
		Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
		// startForResult only starts the screen; its intent is taken from the opener's shadow and
		// built by hand.
		MapChoiceAddressActivity.startForResult(opener, 10802);
		MapChoiceAddressActivity map = Robolectric.buildActivity(MapChoiceAddressActivity.class,
				shadowOf(opener).getNextStartedActivity()).setup().get();
		// The list is tapped only once choices has at least one address.
		Taps.until("the screen", () -> !map.choices.isEmpty());
		ListView addresses = map.findViewById(R.id.address_list);
		Taps.tapRow(addresses, 0);

		Intent picked = shadowOf(map).getResultIntent();
		// getDoubleExtra falls back to 0 when an extra is absent, so a missing latitude or
		// longitude fails against 39.99 or 116.47 at a 1e-5 delta.
		assertEquals("中国北京朝阳区", picked.getStringExtra(Constants.ADDRESS));
		assertEquals(39.99, picked.getDoubleExtra(Constants.LATITUDE, 0), 1e-5);
		assertEquals(116.47, picked.getDoubleExtra(Constants.LONGTITUDE, 0), 1e-5);
	}
}
