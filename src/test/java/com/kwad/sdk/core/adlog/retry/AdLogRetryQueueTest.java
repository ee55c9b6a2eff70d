package com.kwad.sdk.core.adlog.retry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.kwad.sdk.core.adlog.track.AdLogInfo;
import com.kwad.sdk.core.config.ConfigManager;
import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.service.ServiceProvider;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J39: an ad log that failed to upload waits in the retry queue and is handed out again until its retries run out. */
@RunWith(RobolectricTestRunner.class)
public class AdLogRetryQueueTest {

    @Test
    public void aFailedLogIsRetriedUntilItsRetriesRunOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceProvider.init(app);
        SdkConfigHelper.init(app);
        ConfigManager.applyJson(new JSONObject().put("adLogRetryConfig", "{\"enabled\":true,\"maxRetryCount\":1}"));
        AdLogRetryQueue queue = AdLogRetryQueue.getInstance();

        AdLogInfo status = new AdLogInfo();
        status.actionType = 2;
        queue.enqueue(null, "https://log.test/a", new JSONObject(), status, 2, "x");
        AdLogEntry entry = queue.takeForRetry();
        assertEquals("https://log.test/a", entry.url);
        assertEquals(1, entry.retryCount);

        queue.enqueue(entry, entry.url, entry.params, status, 2, "x");
        assertNull(queue.takeForRetry());
    }
}
