/*
 * Receives one log line with an android.util.Log type; DEFAULT forwards message and type to
 * AdInfo2, ignoring tag.
 */
package app.logging.sink;

import app.info.AdInfo2;

public interface LogSink {

    LogSink DEFAULT = new LogSink() {
        @Override
        public void log(int type, String tag, String message) {
            AdInfo2.getInstance().logMessage(message, type, null);
        }
    };
    
    void log(int type, String tag, String message);
}
