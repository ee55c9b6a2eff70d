package com.bytedance.bdtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.bytedance.applog.log.LogInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LogcatLogProcessorTest {
    @Test
    public void writesEachRecordAtItsLevel() {
        LogcatLogProcessor processor = new LogcatLogProcessor(new TrackerConfig("227711", "main"));
        for (int level : new int[] {2, 3, 4, 5, 0}) {
            processor.onLog(LogInfo.builder().appId("227711").level(level).thread("t").message("m" + level).build());
        }
        List<ShadowLog.LogItem> logs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.startsWith("[227711]")) logs.add(item);
        }
        assertEquals(6, logs.size());
        assertEquals(Log.DEBUG, logs.get(0).type);
        assertTrue(logs.get(0).msg.endsWith("main"));
        int[] types = {Log.INFO, Log.WARN, Log.ERROR, Log.ERROR, Log.DEBUG};
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], logs.get(i + 1).type);
            assertTrue(logs.get(i + 1).msg.endsWith("m" + new int[] {2, 3, 4, 5, 0}[i]));
        }
    }
}
