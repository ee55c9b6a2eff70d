// Stands in for the Kuaishou ad SDK (not part of this source).
package com.kwad.sdk;

public class DownloadTask {
    // What a download service is asked to fetch, handed over in its intent.
    public static class DownloadRequest implements java.io.Serializable {
    }
}
