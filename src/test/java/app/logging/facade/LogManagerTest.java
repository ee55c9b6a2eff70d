package app.logging.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import app.log.PrefixedLogger;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogManagerTest {

    @After
    public void disable() {
        PrefixedLogger.getInstance().setEnabled(false);
    }

    @Test
    public void printerWritesToLogcatWhenEnabled() {
        PrefixedLogger.getInstance().setEnabled(true);
        PrefixedLogger.getInstance().log(Log.WARN, "Net", "hello", null);

        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        ShadowLog.LogItem last = logs.get(logs.size() - 1);
        assertEquals(Log.WARN, last.type);
        assertTrue(last.tag.endsWith("Net"));
        assertTrue(last.msg.endsWith("hello"));
    }

    @Test
    public void nothingIsWrittenWhileDisabled() {
        int before = ShadowLog.getLogs().size();
        PrefixedLogger.getInstance().log(Log.WARN, "Net", "hello", null);
        assertEquals(before, ShadowLog.getLogs().size());
    }

    @Test
    public void stackTraceIsDroppedForUnknownHost() {
        assertEquals("", LogManager.getStackTraceString(new IOException(new UnknownHostException())));
        assertTrue(LogManager.getStackTraceString(new IOException("x")).contains("IOException"));
    }
}
