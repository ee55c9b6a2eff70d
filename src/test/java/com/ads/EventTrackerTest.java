package com.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.analytics.EventHub;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// J24: an event the app reports through its tracker bridge goes through the event hub's queue to the analytics
// manager, which counts it and hands it to the listener the app set (the appointed sink).
@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {
    @Test
    public void aReportedEventReachesTheListenerAndIsCounted() throws Exception {
        EventHub hub = EventHub.getInstance();
        CountDownLatch heard = new CountDownLatch(1);
        Map<String, String> params = new HashMap<>();
        hub.setAppointEventListener((event, p) -> {
            if ("video_done".equals(event)) {
                params.putAll(p);
                heard.countDown();
            }
        });
        hub.init();

        EventTracker.trackEventJson("video_done", "{\"slot\":\"reward\"}");

        assertTrue(heard.await(5, TimeUnit.SECONDS));
        assertEquals("reward", params.get("slot"));
        assertEquals(1, hub.queryAdTypeDisPlayCount("video_done"));
        assertTrue(hub.isQueryEventTrigger("video_done"));
    }
}
