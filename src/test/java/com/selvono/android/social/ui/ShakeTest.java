/*
 * Simulates a shake and checks its result. The test fixes a location through system properties,
 * registers an accelerometer with the shadow SensorManager and builds ShakeActivity. It waits for
 * three sounds to load and sends two sensor events a moment apart: one at rest, then one with
 * large x and y values. It then waits for the result panel and checks that the progress view is
 * gone and that the name shown is not the user's own.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** Shaking the phone finds the people nearby and shows the nearest. */
@RunWith(RobolectricTestRunner.class)
public class ShakeTest {

	@After
	public void noFix() {
		System.clearProperty("location.lat");
		System.clearProperty("location.lng");
	}

	@Test
	public void aShakeFindsPeopleNearby() throws Exception {
		// The position is set before the user signs in and the activity starts; the @After method
		// clears it again.
		System.setProperty("location.lat", "39.92");
		System.setProperty("location.lng", "116.44");
		SignedInStart.start("13800000001", "123456", "北京");
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		ShadowSensorManager device = shadowOf(sensors);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// The sensor is added before the activity is built, so that the activity's sensor lookup
		// finds an accelerometer to listen to.
		device.addSensor(accelerometer);
		ShakeActivity shake = Robolectric.buildActivity(ShakeActivity.class).setup().get();
		// The wait lasts until all three sound ids are loaded, so that the shake does not arrive
		// before the activity is ready.
		Taps.until("the sounds", () -> shake.soundIds.size() == 3);

		// The first event is a reading at rest, with only 9.8 on z, and gives a baseline.
		device.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {0f, 0f, 9.8f}).build());
		// The real-time pause and the idle that follows let time pass between the readings before
		// the second event arrives.
		Thread.sleep(100);
		Taps.idle();
		// The second reading adds 150 on both x and y, a large change from the baseline.
		device.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {150f, 150f, 9.8f}).build());
		Taps.until("a person found", () -> shake.resultContainer.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, shake.progressLayout.getVisibility());
		// several are found: the first (nearest) is shown, someone other than the user
		assertTrue(shake.nameText.isShown());
		// The name must be non-empty and differ from "楼友小王", the signed-in user's own nickname, so
		// someone else was found.
		assertTrue(shake.nameText.getText().length() > 0 && !"楼友小王".equals(shake.nameText.getText().toString()));
	}
}
