package com.kwad.components.ad.splashscreen.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kwad.components.ad.splashscreen.SplashPageController;
import com.kwad.components.ad.splashscreen.widget.KsShakeView;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashShakePresenterTest {
    // A shake converts the splash ad only when it reaches the ad's threshold while the page is seen.
    @Test
    public void shakeConvertsOnlyPastThresholdWhilePageSeen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SensorManager sm = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        FrameLayout root = new FrameLayout(activity);
        FrameLayout shakeRoot = new FrameLayout(activity);
        shakeRoot.setId(R.id.ksad_shake_root);
        TextView action = new TextView(activity);
        action.setId(R.id.ksad_shake_action);
        KsShakeView shakeView = new KsShakeView(activity, null);
        shakeView.setId(R.id.ksad_shake_view);
        shakeRoot.addView(action);
        shakeRoot.addView(shakeView);
        root.addView(shakeRoot);
        activity.setContentView(root);

        AdInfo adInfo = new AdInfo();
        adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.shakeInfo.acceleration = 5;
        List<String> events = new ArrayList<>();
        SplashPageController page = SplashSkipPresenterTest.page(root, adInfo, events);
        SplashShakePresenter presenter = new SplashShakePresenter();
        presenter.create(root);
        presenter.bind(page);
        Sensor sensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        shake(sm, sensor, 20f);
        page.pageVisibility.setVisible(true);
        shake(sm, sensor, 11f);
        assertEquals(List.of(), events);
        shake(sm, sensor, 20f);
        assertEquals(List.of("click"), events);
    }

    private static void shake(SensorManager sm, Sensor sensor, float z) {
        shadowOf(sm).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(sensor, new float[]{0f, 0f, z}).build());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
