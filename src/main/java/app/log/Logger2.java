/*
 * Defines a single-method logging sink that receives a priority, tag, message and throwable;
 * priorities are the integers 2 to 6, matching android.util.Log, and are repeated as constants on
 * the LogLevel singleton.
 */
package app.log;

public interface Logger2 {

    void log(int priority, String tag, String msg, Throwable throwable);

    int VERBOSE = 2;
    int DEBUG = 3;
    int INFO = 4;
    int WARN = 5;
    int ERROR = 6;

    LogLevel levelHolder = LogLevel.INSTANCE;

    public final class LogLevel {

        private LogLevel() {
        }

        public static final LogLevel INSTANCE = new LogLevel();

        public static final int VERBOSE = 2;
        public static final int DEBUG = 3;
        public static final int INFO = 4;
        public static final int WARN = 5;
        public static final int ERROR = 6;
    }

}
