/*
 * Sends stat events built with EventBuilder through CommercialDispatcher under the SDK_EVENT
 * category. Each public method sets a key, a time and its own type number (1 through 8, each used
 * once), plus an int, code, label or extra as that event needs, and then passes the builder to
 * log. The one-argument log forwards with fullSample false, so these events are sampled at 0.01;
 * only reportDetailedEvent calls the two-argument form with true. Every public method catches any
 * Throwable and hands it to ServiceProvider.reportSdkCaughtException instead of letting it reach
 * the caller.
 */
package com.kwad.components.core.eventlog;

import com.kwad.sdk.commercial.CommercialDispatcher;
import com.kwad.sdk.commercial.CommercialRequestBuilder;
import com.kwad.sdk.service.ServiceProvider;
import com.kwai.adclient.kscommerciallogger.model.LogCategory;
import com.mv.bl.StringDecoder;

public final class StatEventLogger {
    /**
     * Default path: fullSample is fixed to false, which gives the 0.01 sample rate.
     */
    private static void log(EventBuilder eventBuilder) {
        log(eventBuilder, false);
    }

    public static void reportIntEvent(String key, long value, int subKey) {
        try {
            log(new EventBuilder()
                    .setKey(key)
                    .setTime(value)
                    .setIntValue(subKey)
                    .setType(2L));
        } catch (Throwable e1) {
            ServiceProvider.reportSdkCaughtException(e1);
        }
    }

    public static void reportLabelEvent(String label, long value, String extra) {
        try {
            log(new EventBuilder()
                    .setKey(label)
                    .setTime(value)
                    .setLabel(extra)
                    .setType(4L));
        } catch (Throwable e1) {
            ServiceProvider.reportSdkCaughtException(e1);
        }
    }

    // fullSample reports every event; otherwise only 1% are sampled.
    private static void log(EventBuilder eventBuilder, boolean fullSample) {
        // The event name and rate change together with fullSample; the two tags are the same on
        // both paths.
        CommercialDispatcher.dispatch(CommercialRequestBuilder.create()
                .setEventName(fullSample
                        ? StringDecoder.decodeString(new byte[]{}, 166)
                        : StringDecoder.decodeString(new byte[]{}, 86))
                .setSampleRate(fullSample ? 1.0 : 0.01)
                .setTags(StringDecoder.decodeString(new byte[]{}, 120),
                        StringDecoder.decodeString(new byte[]{}, 37))
                .setMessage(eventBuilder)
                .setCategory(LogCategory.SDK_EVENT));
    }

    public static void reportTagEvent(String label, long value, String extra) {
        try {
            // Type 3 carries the same fields as reportLabelEvent (type 4) and reportNamedEvent
            // (type 5), so only the type number tells these three apart.
            log(new EventBuilder()
                    .setKey(label)
                    .setTime(value)
                    .setLabel(extra)
                    .setType(3L));
        } catch (Throwable e1) {
            ServiceProvider.reportSdkCaughtException(e1);
        }
    }

    public static void reportCountEvent(String key, long time, int value) {
        try {
            log(new EventBuilder()
                    .setKey(key)
                    .setType(8L)
                    .setIntValue(value)
                    .setTime(time));
        } catch (Throwable e1) {
            ServiceProvider.reportSdkCaughtException(e1);
        }
    }

    public static void reportSimpleEvent(String key, long time) {
        try {
            log(new EventBuilder()
                    .setKey(key)
                    .setTime(time)
                    .setType(1L));
        } catch (Throwable e1) {
            ServiceProvider.reportSdkCaughtException(e1);
        }
    }

    public static void reportFlagEvent(String key, long time) {
        try {
            log(new EventBuilder()
                    .setKey(key)
                    .setTime(time)
                    .setType(6L));
        } catch (Throwable e1) {
            ServiceProvider.reportSdkCaughtException(e1);
        }
    }

    public static void reportDetailedEvent(String label, long value, int code, String extra, String tag) {
        try {
            // The label argument becomes the key, tag becomes the label, and extra the extra; this
            // is the only event here sent at sample rate 1.0.
            log(new EventBuilder()
                    .setKey(label)
                    .setTime(value)
                    .setCode(code)
                    .setLabel(tag)
                    .setExtra(extra)
                    .setType(7L), true);
        } catch (Throwable e1) {
            ServiceProvider.reportSdkCaughtException(e1);
        }
    }

    public static void reportNamedEvent(String label, long value, String extra) {
        try {
            log(new EventBuilder()
                    .setKey(label)
                    .setLabel(extra)
                    .setTime(value)
                    .setType(5L));
        } catch (Throwable e1) {
            ServiceProvider.reportSdkCaughtException(e1);
        }
    }
}
