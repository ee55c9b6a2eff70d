// Stands in for the Kuaishou ad SDK (not part of this source): what the video cache knows of a source: its url, length and mime type.
package com.kwad.sdk.core.videocache;

public class SourceInfo {
    public final String url;
    public final long length;
    public final String mime;

    public SourceInfo(String url, long length, String mime) {
        this.url = url;
        this.length = length;
        this.mime = mime;
    }
}
