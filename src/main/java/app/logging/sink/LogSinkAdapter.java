/*
 * Prefixes tag with a fixed string, takes LogManager's cached logger for it, and routes INFO to
 * info and other types to debug.
 */
package app.logging.sink;

import app.logging.facade.LogManager;

import com.mv.bl.StringDecoder;

public class LogSinkAdapter implements LogSink {

    @Override
    public void log(int type, String tag, String message) {
        LogManager.TaggedLogger logger = LogManager.getLogger(StringDecoder.decodeString(new byte[]{}, 89) + tag);
        if (type != android.util.Log.INFO) {
            logger.debug(message);
        } else {
            logger.info(message);
        }
    }
}
