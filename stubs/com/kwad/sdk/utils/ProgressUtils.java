// Stands in for the Kuaishou ad SDK (not part of this source): a download's progress in percent.
package com.kwad.sdk.utils;

public class ProgressUtils {
    public static int calculateProgress(long soFar, long total, boolean showSpeed, int speedUnit) {
        return total > 0 ? (int) Math.min(100, soFar * 100 / total) : 0;
    }
}
