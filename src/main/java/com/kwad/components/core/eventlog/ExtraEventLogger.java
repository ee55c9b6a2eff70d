/*
 * Wraps extra client events in a ClientExtraInfo and dispatches them through CommercialDispatcher
 * under the SDK_EVENT category. Each public method fills its own set of fields with its own type
 * number (1, 2 or 3) and calls the private log, whose boolean picks both the event name and the
 * sample rate. Only reportExtraWithFlag asks for full sampling. Any Throwable from building or
 * dispatching is caught and passed to ServiceProvider.reportSdkCaughtException, so it never
 * reaches the caller.
 */
package com.kwad.components.core.eventlog;

import com.kwad.sdk.commercial.CommercialDispatcher;
import com.kwad.sdk.commercial.CommercialRequestBuilder;
import com.kwad.sdk.service.ServiceProvider;
import com.kwai.adclient.kscommerciallogger.model.LogCategory;
import com.mv.bl.StringDecoder;

public final class ExtraEventLogger {
    // fullSample reports every event; otherwise only 1% are sampled.
    private static void log(ClientExtraInfo clientExtraInfo, boolean fullSample) {
        // The event name and sample rate switch together on fullSample, while the two tags are the
        // same for both paths.
        CommercialDispatcher.dispatch(CommercialRequestBuilder.create()
                .setEventName(fullSample
                        ? StringDecoder.decodeString(new byte[]{}, 77)
                        : StringDecoder.decodeString(new byte[]{}, 254))
                .setSampleRate(fullSample ? 1.0 : 0.01)
                .setTags(StringDecoder.decodeString(new byte[]{}, 191),
                        StringDecoder.decodeString(new byte[]{}, 139))
                .setMessage(clientExtraInfo)
                .setCategory(LogCategory.SDK_EVENT));
    }

    public static void reportExtraWithFlag(String key, long value, int subKey, String extra, String tag) {
        try {
            // The extra argument is stored as the label and tag as the extra, so the field names
            // do not match the parameter names.
            log(new ClientExtraInfo()
                    .setKey(key)
                    .setTime(value)
                    .setCode(subKey)
                    .setLabel(extra)
                    .setExtra(tag)
                    .setType(2L), true);
        } catch (Throwable e1) {
            ServiceProvider.reportSdkCaughtException(e1);
        }
    }

    public static void reportExtraText(String key, long value, String extra) {
        try {
            log(new ClientExtraInfo()
                    .setKey(key)
                    .setLabel(extra)
                    .setTime(value)
                    .setType(1L), false);
        } catch (Throwable e1) {
            ServiceProvider.reportSdkCaughtException(e1);
        }
    }

    public static void reportExtraTimed(String key, long value, long subValue, String extra) {
        try {
            log(new ClientExtraInfo()
                    .setKey(key)
                    .setTime(value)
                    .setDuration(subValue)
                    .setLabel(extra)
                    .setType(3L), false);
        } catch (Throwable e1) {
            ServiceProvider.reportSdkCaughtException(e1);
        }
    }
}
