/*
 * Shows one of two hint icons on the video recording screen according to the first value of each
 * sensor reading; accuracy changes are ignored.
 */
package com.selvono.android.social.ui;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.view.View;

final class OrientationSensorListener implements SensorEventListener {
    final VideoRecodActivity activity;

    OrientationSensorListener(VideoRecodActivity activity) {
        this.activity = activity;
    }

    @Override // android.hardware.SensorEventListener
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override // android.hardware.SensorEventListener
    public final void onSensorChanged(SensorEvent event) {
        float xValue = event.values[0];
        // Readings above 4 show iconTwo, below -4 show iconThree, and anything in between hides
        // both; for example 5.2 shows only iconTwo and 0.8 shows neither.
        if (xValue > 4.0f) {
            this.activity.iconTwo.setVisibility(View.VISIBLE);
            this.activity.iconThree.setVisibility(View.GONE);
        } else if (xValue < -4.0f) {
            this.activity.iconThree.setVisibility(View.VISIBLE);
            this.activity.iconTwo.setVisibility(View.GONE);
        } else {
            this.activity.iconThree.setVisibility(View.GONE);
            this.activity.iconTwo.setVisibility(View.GONE);
        }
    }
}
