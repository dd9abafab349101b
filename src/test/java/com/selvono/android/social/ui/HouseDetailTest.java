package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import backend.Backend;

import com.selvono.android.social.model.entity.City;
import com.selvono.android.social.model.provider.ObjectFileStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job D4: a loupan's detail screen shows the loupan the server holds under the id it was opened
 * with.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseDetailTest {

	@Test
	public void theOpenedLoupansDetailIsShown() throws Exception {
		assertEquals(11, openLoupan(11).houseDetail.getLoupanId());
	}

	/** The stand-in up, Beijing as the city the user picked, and the loupan's detail loaded. */
	static HouseDetail3Activity openLoupan(int loupanId) throws Exception {
		Backend.start();
		City city = new City();
		city.setId(1);
		city.setName("北京");
		new ObjectFileStore(RuntimeEnvironment.getApplication()).writeObject("city", city);
		Intent start = new Intent(RuntimeEnvironment.getApplication(), HouseDetail3Activity.class)
				.putExtra("LoupanId", loupanId).putExtra("title", "");
		HouseDetail3Activity screen = Robolectric.buildActivity(HouseDetail3Activity.class, start).setup().get();
		for (int i = 0; i < 200 && screen.houseDetail == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
		return screen;
	}
}
