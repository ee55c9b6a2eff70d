/*
 * Runs Runnables through one shared Handler taken from MessageDispatcher, either at once or after
 * a delay, and the holder class keeps that Handler in a static final field.
 */
package app.util3;

import android.os.Handler;

import app.log.dispatch.MessageDispatcher;

public class BackgroundExecutor {
    public static void post2(Runnable task) {
        MainHandlerHolder.getHandler().post(task);
    }

    public static Handler getHandler() {
        return MainHandlerHolder.getHandler();
    }

    public static void postDelayed2(Runnable task, long delayMillis) {
        MainHandlerHolder.getHandler().postDelayed(task, delayMillis);
    }

    /**
     * The JVM initializes this nested class, and so calls MessageDispatcher.getInstance(), only on
     * the first getHandler call.
     */
    public static class MainHandlerHolder {

        private static final Handler handler = MessageDispatcher.getInstance();

        private MainHandlerHolder() {
            // Este constructor previene a instanciação.
        }

        public static Handler getHandler() {
            return handler;
        }
    }
}
