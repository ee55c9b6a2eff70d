// Stand-in for the Kuaishou ad SDK (not part of this source): runs the SDK's background tasks one by one.
package com.kwad.components.core.request;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void submit(Runnable task) {
        EXECUTOR.submit(task);
    }
}
