// Stand-in for the Kuaishou ad SDK (not part of this source): loads the end page of a reward ad and knows when it is ready.
package com.kwad.components.ad.page;

public class PageLoader {
    private long loadTime = -1;
    private boolean pageReady;

    public void onLoadStart() {
        loadTime = System.currentTimeMillis();
    }

    public void onLoaded() {
        pageReady = true;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public boolean isPageReady() {
        return pageReady;
    }
}
