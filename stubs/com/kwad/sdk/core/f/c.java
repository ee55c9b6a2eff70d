// Stands in for the Kuaishou ad SDK (not part of this source): watches the gyroscope and reports a rotation past the
// degrees its RotateInfo asks for, on any axis, once per registration.
package com.kwad.sdk.core.f;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.kwad.sdk.core.response.model.AdMatrixInfo;

public class c implements SensorEventListener {
    private AdMatrixInfo.RotateInfo info;
    private a listener;
    private final double[] degrees = new double[3];
    private long lastTime;

    public c(AdMatrixInfo.RotateInfo info) {
        this.info = info;
    }

    public void a(AdMatrixInfo.RotateInfo info) {
        this.info = info;
    }

    public void a(a listener) {
        this.listener = listener;
    }

    public void bc(Context context) {
        SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sm != null) {
            lastTime = 0;
            degrees[0] = degrees[1] = degrees[2] = 0;
            sm.registerListener(this, sm.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void bd(Context context) {
        SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sm != null) {
            sm.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long now = event.timestamp;
        if (lastTime != 0 && info != null && listener != null) {
            double dt = (now - lastTime) / 1e9;
            AdMatrixInfo.RotateDegreeInfo[] limits = {info.x, info.y, info.z};
            for (int i = 0; i < 3; i++) {
                degrees[i] += Math.toDegrees(event.values[i] * dt);
                if (limits[i] != null && limits[i].rotateDegree > 0 && Math.abs(degrees[i]) >= limits[i].rotateDegree) {
                    degrees[0] = degrees[1] = degrees[2] = 0;
                    listener.g("xyz".substring(i, i + 1));
                }
            }
        }
        lastTime = now;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
