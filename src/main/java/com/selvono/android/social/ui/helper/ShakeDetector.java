/*
 * Watches the accelerometer and reports shakes to a ShakeListener. The constructor already
 * registers through start, at game rate; stop unregisters. Each reading at least 70 ms after the
 * last accepted one is compared with that reading. A large enough change per millisecond fires
 * onShakeDetected. Call setListener before the first shake, because the listener is called without
 * a null check.
 */
package com.selvono.android.social.ui.helper;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * <b>功能描述：监听手机晃动事件 </b> <br>
 * 
 */
public final class ShakeDetector implements SensorEventListener {
	private Context context;
	private SensorManager sensorManager;
	private Sensor sensor;
	private long lastTime;
	private float lastX;
	private float lastY;
	private float lastZ;
	private ShakeListener listener;

	public ShakeDetector(Context context) {
		this.context = context;
		start();
	}

	public final void start() {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		if (sensorManager != null) {
			// 获得加速度传感器
			sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		}
		if (sensor != null) {
			sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	public final void stop() {
		sensorManager.unregisterListener(this);
	}

	public final void setListener(ShakeListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
    public final void onSensorChanged(SensorEvent event) {
        long now = System.currentTimeMillis();
        long dur = now - lastTime;
        if(dur < 70L)
            return;
        lastTime = now;
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        float xdiff = x - lastX;
        float ydiff = y - lastY;
        float zdiff = z - lastZ;
        lastX = x;
        lastY = y;
        lastZ = z;
        // Change magnitude divided by elapsed milliseconds, times 10000: a change of 20 over 100
        // ms gives 20 / 100 × 10000 = 2000, just enough to fire. The first reading compares
        // against zeros over a gap as large as the clock value, so in practice it only seeds the
        // stored values.
        double speed = Math.sqrt(xdiff * xdiff + ydiff * ydiff + zdiff * zdiff) / dur * 10000D;
        if(speed >= 2000D) {
            listener.onShakeDetected();
        }
    }
}
