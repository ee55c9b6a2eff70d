package app.analytics.asset;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import app.analytics.provider.AnalyticsProvider;
import app.log.PrefixedLogger;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppLoggerTest {

    @After
    public void disable() {
        PrefixedLogger.getInstance().setEnabled(false);
        AnalyticsProvider.getInstance().setEnabled(false);
    }

    @Test
    public void errorIsWrittenAtErrorLevel() {
        PrefixedLogger.getInstance().setEnabled(true);
        AnalyticsProvider.getInstance().setEnabled(true);

        AppLogger.INSTANCE.logError("Tab", "no such tab", null);

        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        assertEquals(Log.ERROR, logs.get(logs.size() - 1).type);
    }
}
