// Stands in for the Kuaishou ad SDK (not part of this source): watches the accelerometer while registered and
// tells its listener once the phone's acceleration (gravity taken off) reaches the threshold.
package com.kwad.sdk.core.shake;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeDetector implements SensorEventListener {
    private float threshold;
    private ShakeListener listener;

    public ShakeDetector(float threshold) {
        this.threshold = threshold;
    }

    public void setShakeListener(ShakeListener listener) {
        this.listener = listener;
    }

    public void setThreshold(float threshold) {
        this.threshold = threshold;
    }

    public void register(Context context) {
        SensorManager sm = context == null ? null : (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sm != null) {
            sm.registerListener(this, sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void unregister(Context context) {
        SensorManager sm = context == null ? null : (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sm != null) {
            sm.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        double scale = Math.abs(Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH);
        if (listener != null && scale >= threshold) {
            listener.onShakeDetected(scale);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
