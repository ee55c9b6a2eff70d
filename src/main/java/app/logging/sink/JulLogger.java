/*
 * Sends a message to the java.util.logging Logger named by tag, at INFO for android.util.Log.INFO
 * and WARNING otherwise; instantiating throws.
 */
package app.logging.sink;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 基于JDK中java.util.logging.Logger的日志输出
 */
public class JulLogger {

    public JulLogger() {
        throw new UnsupportedOperationException();
    }

    public static void log(int type, String tag, String message) {
        Logger logger = Logger.getLogger(tag);
        if (type != android.util.Log.INFO) {
            logger.log(Level.WARNING, message);
        } else {
            logger.log(Level.INFO, message);
        }
    }
}
