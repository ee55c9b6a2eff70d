// Stands in for the Kuaishou ad SDK's export API (not part of this source): hears a download's progress.
package com.kwad.sdk.export.proxy;

public interface AdHttpResponseListener {
    void onResponseStart();

    // Returns true to stop the download.
    boolean onResponseProgress(long readBytes, long totalBytes);

    void onResponseEnd();
}
