/*
 * Puts a device fix into the location.lat and location.lng system properties, which clearFix
 * removes after each test. It then reads the fix back through LocationResolver and geocodes it
 * with the backend started once for the class. getLocation runs on its own thread while the test
 * thread keeps idling the main looper. The coordinates must match within 1e-6 before getAddress is
 * expected to name the city 上海.
 */
package com.selvono.android.social.model.provider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.selvono.android.social.model.entity.AddressEntity;
import com.selvono.android.social.model.entity.LocationEntity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.Backend;

/** "Locate me": the device's fix through LocationResolver's loader, then the address through the geocoder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationResolverTest {

	@BeforeClass
	public static void startBackend() {
		Backend.start();
	}

	@After
	public void clearFix() {
		System.clearProperty("location.lat");
		System.clearProperty("location.lng");
	}

	@Test
	public void theDevicesFixIsLocatedAndGeocodedToItsCity() throws Exception {
		System.setProperty("location.lat", "31.2215");
		System.setProperty("location.lng", "121.5447");
		final LocationResolver resolver = new LocationResolver(RuntimeEnvironment.getApplication());
		final LocationEntity[] located = new LocationEntity[1];
		// The loader blocks its caller until the fix arrives on the main thread, so it runs off it.
		Thread caller = new Thread() {
			@Override
			public void run() {
				located[0] = resolver.getLocation();
			}
		};
		caller.start();
		// Each pass idles the main looper and then waits up to 10 ms for the caller to end.
		// Without the idle, the fix that arrives on the main thread would never be delivered, and
		// this loop would not end.
		while (caller.isAlive()) {
			shadowOf(Looper.getMainLooper()).idle();
			caller.join(10);
		}

		assertEquals(31.2215, located[0].getLatitude(), 1e-6);
		assertEquals(121.5447, located[0].getLongitude(), 1e-6);
		AddressEntity address = resolver.getAddress(located[0]);
		assertEquals("上海", address.getCity());
	}
}
