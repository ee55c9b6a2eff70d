// Stands in for the Kuaishou ad SDK's export API (not part of this source): tells a listener that may be null.
package com.kwad.sdk.export.proxy;

public final class AdHttpResponseHelper {
    public static void notifyResponseStart(AdHttpResponseListener listener) {
        if (listener != null) {
            listener.onResponseStart();
        }
    }

    public static boolean notifyResponseProgress(AdHttpResponseListener listener, long readBytes, long totalBytes) {
        return listener != null && listener.onResponseProgress(readBytes, totalBytes);
    }

    public static void notifyResponseEnd(AdHttpResponseListener listener) {
        if (listener != null) {
            listener.onResponseEnd();
        }
    }
}
