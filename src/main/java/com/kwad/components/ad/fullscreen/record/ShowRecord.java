/*
 * A JSON-serializable record of the last show time and the show count, with checks for whether a
 * new timestamp falls in the same formatted period and whether a count limit is reached.
 */
package com.kwad.components.ad.fullscreen.record;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.base.JsonModel;
import com.mv.bl.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;

@KsJson
public class ShowRecord extends JsonModel {
    private static SimpleDateFormat dateFormat;
    public long lastShowTime;
    public int showCount;

    static {
        dateFormat = new SimpleDateFormat(StringDecoder.decodeString(new byte[]{}, 162));
    }

    /**
     * -1 marks an empty record; isSameDay and reachedCount both return false for it.
     */
    public ShowRecord() {
        lastShowTime = -1L;
        showCount = -1;
    }

    public ShowRecord(long showTs, int count) {
        lastShowTime = showTs;
        showCount = 1;
    }

    /**
     * Formats both timestamps with the shared pattern and compares the strings. A zero or negative
     * timestamp, or any formatting error, gives false.
     */
    public final boolean isSameDay(long newShowTime) {
        if (lastShowTime > 0L && newShowTime > 0L) {
            try {
                String curDay = dateFormat.format(new Date(lastShowTime));
                String newDay = dateFormat.format(new Date(newShowTime));
                return curDay.equals(newDay);
            } catch (Exception e) {
                Log2.printStackTraceOnly(e);
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Example: with maxCount 5, a showCount of 5 gives true and 4 gives false. A count of 0 or -1
     * never counts as reached.
     */
    public final boolean reachedCount(int maxCount) {
        return showCount > 0 && showCount >= maxCount;
    }
}
