/*
 * Opens the newer detail for loupan 12, taps its address line, and checks that the map screen it
 * starts is centred on the loupan's coordinates and carries the loupan's name.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.amap.mapapi.core.GeoPoint;
import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The map opened from a loupan's address is centred on that loupan and titled with its name. */
@RunWith(RobolectricTestRunner.class)
public class HouseMapTest {

	@Test
	public void theAddressMapIsCentredOnTheLoupan() throws Exception {
		NewHouseListTest.inBeijing();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseDetail3Activity.class)
				.putExtra("LoupanId", 12).putExtra("title", "");
		HouseDetail3Activity detail = Robolectric.buildActivity(HouseDetail3Activity.class, intent).setup().get();
		Taps.until("the screen", () -> detail.houseDetail != null);
		Taps.tap(detail.findViewById(R.id.txt_housedetail3_address));

		// Built from the intent that the address tap started.
		DetailInfoMapActivity map = Robolectric.buildActivity(DetailInfoMapActivity.class,
				shadowOf(detail).getNextStartedActivity()).setup().get();
		GeoPoint centre = map.mapView.getMapCenter();
		// GeoPoint stores degrees times one million, so 39959300 is 39.9593° and the 116298100
		// below is 116.2981°.
		assertEquals(39959300, centre.getLatitudeE6());
		assertEquals(116298100, centre.getLongitudeE6());
		assertEquals("海淀书香苑", map.houseName);
	}
}
