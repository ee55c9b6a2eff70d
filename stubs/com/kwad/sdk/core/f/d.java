// Stands in for the Kuaishou ad SDK (not part of this source): watches the accelerometer and reports the phone's
// tilt once it passes the threshold, then waits for Ik() before reporting again.
package com.kwad.sdk.core.f;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class d implements SensorEventListener {
    private float threshold;
    private b listener;
    private boolean paused;

    public d(float threshold) {
        this.threshold = threshold;
    }

    public void a(b listener) {
        this.listener = listener;
    }

    public void g(float threshold) {
        this.threshold = threshold;
    }

    public void bc(Context context) {
        SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sm != null) {
            sm.registerListener(this, sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void Ik() {
        paused = false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        double angle = Math.toDegrees(Math.atan2(event.values[0], event.values[1]));
        if (!paused && listener != null && Math.abs(angle) >= threshold) {
            paused = true;
            listener.a(angle);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
