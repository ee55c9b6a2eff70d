package app.analytics.service;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.analytics.AnalyticsManager;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventDispatcherTest {

    @Test
    public void eventQueuedWhileABatchIsDispatchedIsDelivered() throws Exception {
        CountDownLatch firstHeard = new CountDownLatch(1);
        CountDownLatch firstDone = new CountDownLatch(1);
        CountDownLatch secondHeard = new CountDownLatch(1);
        AnalyticsManager.sharedInstance().init();
        AnalyticsManager.sharedInstance().addObserver((event, params) -> {
            if ("first".equals(event)) {
                firstHeard.countDown();
                try {
                    firstDone.await(5, TimeUnit.SECONDS); // the dispatch thread is still busy with this batch
                } catch (InterruptedException ignored) {
                }
            } else if ("second".equals(event)) {
                secondHeard.countDown();
            }
        });
        Context context = RuntimeEnvironment.getApplication();
        EventDispatcher dispatcher = EventDispatcher.getInstance();
        try {
            dispatcher.init(context); // starts the dispatch thread, then reads the first-launch flag
        } catch (ClassCastException e) {
            // the flag's key is hidden, so here it is the empty key, which start-up filled with a string
        }

        dispatcher.event(context, "first", new HashMap<>());
        assertTrue(firstHeard.await(5, TimeUnit.SECONDS));
        dispatcher.event(context, "second", new HashMap<>());
        firstDone.countDown();

        assertTrue(secondHeard.await(5, TimeUnit.SECONDS));
    }
}
