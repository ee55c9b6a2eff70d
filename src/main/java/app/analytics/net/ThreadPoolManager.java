package app.analytics.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Runs the report work off the main thread, one task after another so that the local tables stay consistent.
public class ThreadPoolManager {
    private static ThreadPoolManager instance;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private ThreadPoolManager() {
    }

    public static synchronized ThreadPoolManager getInstance() {
        if (instance == null) {
            instance = new ThreadPoolManager();
        }
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
