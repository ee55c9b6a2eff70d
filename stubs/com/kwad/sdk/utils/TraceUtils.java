// Stands in for the Kuaishou ad SDK (not part of this source): TrackUtils under another name.
package com.kwad.sdk.utils;

public class TraceUtils extends TrackUtils {
    public static void trace(String tag, String message) {
        track(tag, message);
    }
}
