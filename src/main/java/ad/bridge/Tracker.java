/*
 * Counts app events in process-wide counters and forwards them to two reporting libraries.
 * recordEvent is the main path: it counts events and stage events, watches for bursts of ten calls
 * within 180 ms, and emits milestone events through checkThreshold. It then writes a 2 into the
 * ring buffer and sends an alert report after six counted switches. trackPattern writes 1 entries
 * that can lower that count, and trackLimited separately counts calls per one-minute window. Only
 * the ring buffer steps hold a lock.
 */
package ad.bridge;

import android.text.TextUtils;

import app.common.text.encoding.decoder.ByteStringDecoder;
import app.ads.sdk.EventReporter;
import app.util3.LogHelper;
import app.registry.Singleton;

import com.velraria.DeviceInfo;
import com.welrinex.stats.StatsReporter;
import com.mv.bl.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Tracker extends Singleton {

    /**
     * Created eagerly and returned by shared(); Singleton.getInstance(Tracker.class) would build
     * and cache a separate object in its own registry.
     */
    private static final Tracker instance = new Tracker();

    private int eventCount;
    private int stageCount;

    private long windowStart;
    private int windowEvents;

    private ArrayList<Long> timestamps = new ArrayList<>();

    // Ring buffer of the last 16 entries: 1 from trackPattern, 2 from recordEvent
    private final int[] ringBuffer = new int[16];
    /**
     * Writes of 2 whose checked slot did not hold 2 raise this, and writes of 1 whose checked slot
     * held 2 lower it; reaching 6 sends the alert report.
     */
    private int switchCount;
    /**
     * Total writes since the last reset; the write index is ringCursor % 16.
     */
    private int ringCursor;

    private void sendSessionReport() {
        logMessage(ByteStringDecoder.decode(new byte[] {}, 134));
        LogHelper.debug(StringDecoder.decode(new byte[] {}, 37), StringDecoder.decode(new byte[] {}, 223));
    }

    /**
     * Null or empty ids are rejected; otherwise the id is lowercased and rejected if it contains
     * any of three fixed substrings.
     */
    private boolean isTrackable(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        String lowerId = id.toLowerCase();
        return !lowerId.contains(ByteStringDecoder.decode(new byte[] {}, 29)) && !lowerId.contains(ByteStringDecoder.decode(new byte[] {}, 90))
                && !lowerId.contains(ByteStringDecoder.decode(new byte[] {}, 233));
    }

    public static Tracker shared() {
        return instance;
    }

    private void sendAlertReport() {
        logMessage(ByteStringDecoder.decode(new byte[] {}, 110));
        LogHelper.debug(StringDecoder.decode(new byte[] {}, 141), StringDecoder.decode(new byte[] {}, 193));
    }

    public void reportEvent(Map<String, String> eventParams) {
        logEvent(StringDecoder.decode(new byte[] {}, 155), eventParams);
        LogHelper.debug(ByteStringDecoder.decode(new byte[] {}, 198), StringDecoder.decode(new byte[] {}, 187));
    }

    /**
     * Null params go through reportKey and others through report; the params, or an empty map, are
     * then copied into an Object-valued map for StatsReporter, whose failures are swallowed so
     * only EventReporter exceptions reach the caller.
     */
    public void logEvent(String eventName, Map<String, String> eventParams) {
        if (eventParams != null) {
            EventReporter.report(eventName, eventParams);
        } else {
            EventReporter.reportKey(eventName);
        }

        try {
            Map<String, Object> allParams = new HashMap<>();
            if (eventParams != null) {
                allParams.putAll(eventParams);
            }
            StatsReporter.trackEventObject(eventName, allParams);
        } catch (Exception e) {
            // tracking failures are ignored
        }
    }

    public void checkThreshold() {
        String key;

        // Milestones match exact values only, so when recordEvent adds one before each call, a
        // count of 20 logs its key and 21 logs nothing.
        switch (eventCount) {
            case 20:
                key = StringDecoder.decode(new byte[] {}, 47); break;
            case 30:
                key = ByteStringDecoder.decode(new byte[] {}, 27); break;
            case 40:
                key = ByteStringDecoder.decode(new byte[] {}, 119); break;
            case 50:
                key = StringDecoder.decode(new byte[] {}, 25); break;
            default:
                key = null;
        }

        if (key != null) {
            logMessage(key);
        }

        switch (stageCount) {
            case 10:
                key = ByteStringDecoder.decode(new byte[] {}, 73); break;
            case 20:
                key = ByteStringDecoder.decode(new byte[] {}, 225); break;
            case 30:
                key = StringDecoder.decode(new byte[] {}, 13); break;
            default:
                key = null;
        }

        if (key != null) {
            logMessage(key);
        }
    }

    /**
     * Counts events per minute and sends a report when more than 100 arrive within one minute.
     */
    public void trackLimited(String eventName) {
        if (!isTrackable(eventName)) {
            return;
        }

        String msg = ByteStringDecoder.decode(new byte[] {}, 93) + windowEvents + StringDecoder.decode(new byte[] {}, 118) + windowStart;
        LogHelper.debugPlain(StringDecoder.decode(new byte[] {}, 246), msg);

        long elapsed = DeviceInfo.getUptimeMillis() - windowStart;
        // A negative span also restarts the window, so a windowStart later than the current uptime
        // cannot hold the window open.
        if (elapsed > 60000 || elapsed < 0) {
            windowStart = DeviceInfo.getUptimeMillis();
            windowEvents = 0;
        }

        windowEvents++;

        // The 101st call in one window sends the session report and starts a fresh window with a
        // zero count.
        if (windowEvents > 100) {
            windowStart = DeviceInfo.getUptimeMillis();
            windowEvents = 0;
            sendSessionReport();
        }
    }

    /**
     * Writes a 1 into the next ring buffer slot.
     */
    public void trackPattern(String source) {
        if (!isTrackable(source)) {
            return;
        }
        synchronized (ringBuffer) {
            LogHelper.debugPlain(StringDecoder.decode(new byte[] {}, 119), ByteStringDecoder.decode(new byte[] {
                            52, 52, 122, 103, 104, 80, 105, 112, 121, 84, 70, 53, 101, 106, 43, 71,
                            55, 111, 83, 70, 102, 112, 100, 115, 112, 89, 69, 110, 86, 102, 82, 102,
                            69, 79, 80, 121, 55, 66, 72, 100, 97, 122, 99, 88, 71, 110, 103, 61, 10}, 215)
                    + ringCursor + ByteStringDecoder.decode(new byte[] {}, 11)
                    + switchCount);

            // Before 16 writes the check always looks at slot 0; afterwards it looks one past the
            // slot being overwritten, e.g. ringCursor 16 writes slot 0 and checks slot 1.
            int slot = ringCursor >= 16 ? (ringCursor + 1) % 16 : 0;
            if (ringBuffer[slot] == 2) {
                switchCount--;
            }

            ringBuffer[ringCursor % 16] = 1;
            ringCursor++;
        }
    }

    public void logMessage(String key) {
        logEvent(key, null);
    }

    /**
     * key must be non-null because equals is called on it; counting and the burst check run before
     * isTrackable, so untrackable keys still count.
     */
    public void recordEvent(String key) {
        eventCount++;
        if (key.equals(ByteStringDecoder.decode(new byte[] {}, 146))) {
            stageCount++;
        }

        // With nine uptimes stored, the tenth call compares against the oldest: within 180 ms it
        // clears the list and logs a burst event, otherwise it drops the oldest and appends now,
        // keeping nine.
        if (timestamps.size() >= 9) {
            if (timestamps.size() == 9) {
                if (DeviceInfo.getUptimeMillis() - timestamps.get(0) <= 180) {
                    timestamps.clear();
                    logMessage(ByteStringDecoder.decode(new byte[] {}, 79));
                } else {
                    timestamps.remove(0);
                    timestamps.add(DeviceInfo.getUptimeMillis());
                }
            }
        } else {
            timestamps.add(DeviceInfo.getUptimeMillis());
        }

        checkThreshold();

        if (!isTrackable(key)) {
            return;
        }
        synchronized (ringBuffer) {
            LogHelper.debugPlain(StringDecoder.decode(new byte[] {}, 19), StringDecoder.decode(new byte[] {}, 147)
                    + ringCursor + StringDecoder.decode(new byte[] {}, 137)
                    + switchCount);

            int slot = ringCursor >= 16 ? (ringCursor + 1) % 16 : 0;
            // From a cleared buffer, the first call finds 0 in slot 0, raises switchCount to 1 and
            // writes 2 there; later calls before 16 writes find that 2 and add nothing.
            if (ringBuffer[slot] != 2) {
                switchCount++;
            }

            ringBuffer[ringCursor % 16] = 2;
            ringCursor++;

            LogHelper.debugPlain(ByteStringDecoder.decode(new byte[] {}, 142), StringDecoder.decode(new byte[] {}, 75) + ringCursor + ByteStringDecoder.decode(new byte[] {}, 21) + switchCount);

            // Reaching six resets the cursor and count and zeroes all 16 slots by copying from a
            // fresh array, so counting starts over.
            if (switchCount >= 6) {
                sendAlertReport();
                ringCursor = 0;
                switchCount = 0;
                System.arraycopy(new int[16], 0, ringBuffer, 0, 16);
            }
        }
    }
}
