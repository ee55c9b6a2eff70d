// Stands in for the Kuaishou ad SDK (not part of this source): logs what the ad-log retry queue does.
package com.kwad.sdk.core.adlog.report;

import android.util.Log;

import com.kwad.sdk.core.adlog.retry.AdLogEntry;
import com.kwad.sdk.core.adlog.retry.AdLogRetryConfig;

public final class AdLogRetryReporter {
    private static void report(String step, AdLogEntry entry, int queueSize, long ageMs) {
        Log.d("KsAdLogRetry", step + " retry=" + entry.retryCount + " queue=" + queueSize + " age=" + ageMs);
    }

    public static void reportEnqueue(AdLogEntry entry, AdLogRetryConfig config, int queueSize) {
        report("enqueue", entry, queueSize, 0L);
    }

    public static void reportAdded(AdLogEntry entry, AdLogRetryConfig config, int queueSize) {
        report("added", entry, queueSize, 0L);
    }

    public static void reportDropped(AdLogEntry entry, AdLogRetryConfig config, int queueSize) {
        report("dropped", entry, queueSize, 0L);
    }

    public static void reportTaken(AdLogEntry entry, AdLogRetryConfig config, int queueSize) {
        report("taken", entry, queueSize, 0L);
    }

    public static void reportRetryExceeded(AdLogEntry entry, AdLogRetryConfig config, int queueSize) {
        report("retryExceeded", entry, queueSize, 0L);
    }

    public static void reportExpired(AdLogEntry entry, AdLogRetryConfig config, int queueSize, long ageMs) {
        report("expired", entry, queueSize, ageMs);
    }

    public static void reportRetry(AdLogEntry entry, AdLogRetryConfig config, int queueSize, long ageMs) {
        report("retry", entry, queueSize, ageMs);
    }
}
