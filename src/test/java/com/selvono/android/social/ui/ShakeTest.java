package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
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

/** Job A21: shaking the phone finds the people nearby. */
@RunWith(RobolectricTestRunner.class)
public class ShakeTest {

	@After
	public void noFix() {
		System.clearProperty("location.lat");
		System.clearProperty("location.lng");
	}

	@Test
	public void aShakeFindsPeopleNearby() throws Exception {
		System.setProperty("location.lat", "39.92");
		System.setProperty("location.lng", "116.44");
		AreaE.start("13800000001", "123456", "北京");
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		ShadowSensorManager device = shadowOf(sensors);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		device.addSensor(accelerometer);
		ShakeActivity shake = Robolectric.buildActivity(ShakeActivity.class).setup().get();
		AreaE.idle(500);

		device.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {0f, 0f, 9.8f}).build());
		Thread.sleep(100);
		AreaE.idle(100);
		device.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {150f, 150f, 9.8f}).build());
		AreaE.idle(2500);
		for (int i = 0; i < 100 && shake.resultContainer.getVisibility() != View.VISIBLE; i++) {
			AreaE.idle(100);
		}
		assertEquals(shake.resultText.getText().toString(), View.GONE, shake.progressLayout.getVisibility());
		assertEquals(View.VISIBLE, shake.resultContainer.getVisibility());
	}
}
