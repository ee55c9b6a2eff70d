// Stands in for the Kuaishou ad SDK (not part of this source): the cover picture chosen for an ad.
package com.kwad.sdk.core.response.model;

public class CoverImageInfo {
    private final String url;
    private final int width;
    private final int height;
    private final boolean valid;
    private final boolean videoCover;

    public CoverImageInfo(String url, int width, int height, boolean valid, boolean videoCover) {
        this.url = url;
        this.width = width;
        this.height = height;
        this.valid = valid;
        this.videoCover = videoCover;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isValid() {
        return valid;
    }

    public boolean isVideoCover() {
        return videoCover;
    }
}
