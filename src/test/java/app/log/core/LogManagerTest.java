package app.log.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** J27: the log manager hands a message whole to the custom printer and prints it to logcat in parts of 3000 characters. */
@RunWith(RobolectricTestRunner.class)
public class LogManagerTest {

    @Test
    public void longMessageGoesWholeToTheCustomPrinterAndInPartsToLogcat() {
        List<String> custom = new ArrayList<>();
        LogManager.getInstance().setPrinter((priority, tag, msg, tr) -> custom.add(msg));
        String head = "a".repeat(3000);
        String rest = "b".repeat(3500);

        LogManager.getInstance().println(LogPrinter.DEBUG, "Net", head + rest, null);
        LogManager.getInstance().setPrinter(null);

        assertEquals(List.of(head + rest), custom);
        // the logcat tag prefix is a hidden string, "" here
        List<ShadowLog.LogItem> parts = ShadowLog.getLogsForTag("Net");
        assertEquals(2, parts.size());
        assertTrue(parts.get(0).msg.endsWith(head));
        assertTrue(parts.get(1).msg.endsWith(rest));
    }
}
