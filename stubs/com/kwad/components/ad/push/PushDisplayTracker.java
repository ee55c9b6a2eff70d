// Stand-in for the Kuaishou ad SDK (not part of this source): whether a push ad shows.
package com.kwad.components.ad.push;

public final class PushDisplayTracker {
    private static final PushDisplayTracker INSTANCE = new PushDisplayTracker();
    private volatile boolean showing;

    public static PushDisplayTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void onPushShown() {
        showing = true;
    }

    public synchronized void onPushClosed() {
        showing = false;
    }
}
