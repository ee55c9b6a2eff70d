package com.kwad.sdk.commercial.report2;

import static org.junit.Assert.assertEquals;

import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** J39: commercial reports reach the log dispatcher (the stand-in writes them to logcat), errors sampled at 0.1, stages at 0.01. */
@RunWith(RobolectricTestRunner.class)
public class CommercialReporterTest {

    @Test
    public void stagesAndErrorsAreSentWithTheirSampleRates() throws Exception {
        AdTemplate template = new AdTemplate();
        CommercialReporter.reportStageOne(template, 1, "load");
        CommercialReporter.reportError(template, 1, "load", "boom");

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("KsAdCommercial");
        assertEquals(2, logs.size());
        assertEquals(0.01, new JSONObject(logs.get(0).msg).getDouble("sampleRate"), 0);
        assertEquals(0.1, new JSONObject(logs.get(1).msg).getDouble("sampleRate"), 0);
    }
}
