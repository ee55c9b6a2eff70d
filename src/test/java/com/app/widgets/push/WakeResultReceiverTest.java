package com.app.widgets.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import app.log.internal.PushApi;
import app.log.internal.PushManager;
import app.log.internal.ResultListener;
import app.push.service.JPushService;

import cn.jpush.android.service.WakedResultReceiver;

import com.rendador.client.ui.PushLaunchActivity;
import com.rendador.client.ui.PushWakeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** J16: a wake-up from the push SDK stand-in and the push activities report through the push manager. */
@RunWith(RobolectricTestRunner.class)
public class WakeResultReceiverTest {
    private final List<String> results = new ArrayList<>();
    private final ResultListener listener = (event, result) -> results.add(event + "|" + result);

    @After
    public void tearDown() {
        PushManager.INSTANCE.removeListener(listener);
    }

    @Test
    public void wakeIsReportedToTheListeners() {
        PushApi.Companion.getInstance().addListener(listener);

        Intent wake = new Intent().putExtra(WakedResultReceiver.EXTRA_WAKE_TYPE, 3);
        new WakeResultReceiver().onReceive(RuntimeEnvironment.getApplication(), wake);

        assertEquals(1, results.size());
        assertEquals(JPushService.getServiceName() + "|3", results.get(0));
    }

    @Test
    public void pushActivitiesReportTheirEventAndClose() {
        PushManager.INSTANCE.addListener(listener);

        PushLaunchActivity launch = Robolectric.buildActivity(PushLaunchActivity.class, new Intent()).create().get();
        PushWakeActivity wake = Robolectric.buildActivity(PushWakeActivity.class, new Intent()).create().get();

        assertEquals(2, results.size());
        assertTrue(launch.isFinishing());
        assertTrue(wake.isFinishing());
    }

    @Test
    public void initStartsThePushService() {
        Application app = RuntimeEnvironment.getApplication();
        PushManager.INSTANCE.attach(app);
        PushManager.INSTANCE.init(app);

        assertTrue(PushManager.INSTANCE.isInitialized());
        assertEquals(1, ((List<?>) PushManager.INSTANCE.getStatus()).size());
    }
}
