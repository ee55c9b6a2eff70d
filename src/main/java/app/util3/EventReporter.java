/*
 * Forwards an event name and its extras map unchanged to EventReporter2.reportEvent.
 */
package app.util3;

import android.content.Context;

import java.util.HashMap;

/**
 * 事件上报
 */
public class EventReporter {

    public static void report(Context context, String keyEvent, HashMap<String, String> extras) {
        EventReporter2.reportEvent(context, keyEvent, extras);
    }
}
