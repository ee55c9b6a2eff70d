package com.rendador.client.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import app.log.internal.PushManager;
import app.log.internal.ResultListener;
import app.push.service.JPushService;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// J16: each push activity, started from a notification intent, reports its event to the push listeners
// under the push service's name and closes; a repeated delivery (onNewIntent) reports again.
@RunWith(RobolectricTestRunner.class)
public class PushLaunchActivityTest {
    private final List<String> events = new ArrayList<>();
    private final ResultListener listener = (name, event) -> events.add(name);

    @After
    public void tearDown() {
        PushManager.INSTANCE.removeListener(listener);
    }

    @Test
    public void eachPushActivityReportsAndCloses() {
        PushManager.INSTANCE.addListener(listener);
        Intent push = new Intent().putExtra("msg_id", "42");

        assertTrue(Robolectric.buildActivity(PushLaunchActivity.class, push).create().get().isFinishing());
        assertTrue(Robolectric.buildActivity(PushWakeActivity.class, push).create().get().isFinishing());
        ActivityController<PushRouteActivity> route = Robolectric.buildActivity(PushRouteActivity.class, push).create();
        assertTrue(route.get().isFinishing());
        route.newIntent(push);

        assertEquals(4, events.size());
        for (String name : events) {
            assertEquals(JPushService.getServiceName(), name);
        }
    }
}
