package com.kwad.components.ad.nativead;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeViewRotatorTest {
    // A tilt past the threshold goes to the on-screen ad view nearest the screen's middle, not to the others.
    @Test
    public void tiltGoesToViewNearestCenter() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SensorManager sm = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        int half = activity.getResources().getDisplayMetrics().heightPixels / 2;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        View top = new View(activity);
        View middle = new View(activity);
        root.addView(top, new LinearLayout.LayoutParams(200, half / 4));
        root.addView(middle, new LinearLayout.LayoutParams(200, half));
        activity.setContentView(root);
        shadowOf(activity.getMainLooper()).idle();

        List<String> got = new ArrayList<>();
        NativeViewRotator rotator = NativeViewRotator.getInstance();
        rotator.addViewListener(30f, top, angle -> got.add("top " + Math.round(angle)));
        rotator.addViewListener(30f, middle, angle -> got.add("middle " + Math.round(angle)));

        SensorEvent event = SensorEventBuilder.newBuilder(sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                new float[]{9.8f, 0f, 0f}).build();
        shadowOf(sm).sendSensorEventToListeners(event);

        assertEquals(List.of("middle 90"), got);
    }
}
