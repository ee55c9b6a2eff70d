// Stands in for the Kuaishou ad SDK (not part of this source): its shared thread pools.
package com.kwad.sdk.core.threads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class GlobalThreadPools {
    private static final ExecutorService DEFAULT = Executors.newCachedThreadPool();
    private static final ExecutorService SERIAL = Executors.newSingleThreadExecutor();

    public static ExecutorService getDefaultPool() {
        return DEFAULT;
    }

    public static ExecutorService getExecutor() {
        return DEFAULT;
    }

    public static ExecutorService getCachePool() {
        return SERIAL;
    }

    public static ExecutorService getDispatchPool() {
        return DEFAULT;
    }
}
