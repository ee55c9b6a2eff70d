/*
 * Static logging facade: most entry points take the shared default TaggedLogger from
 * getDefaultLogger, which creates it on first use. They build a message from the tag, the text and
 * the throwable's toString, then hand it to that logger. The logger passes each call on to one of
 * the error, verbose, warn, debug or info methods of a TagLogger obtained from PrefixedLogger.
 * setLogger or initLogger can replace the default, while getLogger returns per-tag instances
 * cached by trimmed tag. Every int-returning method returns 0.
 */
package app.logging.facade;

import android.text.TextUtils;

import app.text.decoder.ByteStringDecoder;

import com.mv.bl.StringDecoder;

import app.log.PrefixedLogger;
import app.log.TagLogger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.util.HashMap;

public class LogManager {
    /**
     * Used by the static log methods; null until setLogger, initLogger or the first
     * getDefaultLogger call assigns it.
     */
    private static TaggedLogger currentLogger;

    /**
     * Per-tag loggers handed out by getLogger, keyed by trimmed tag; entries are never removed, so
     * one instance lives for each distinct tag.
     */
    private static HashMap<String, TaggedLogger> loggers = new HashMap<>(32);
    /**
     * Maps each raw tag to its trimmed form so trim runs once per distinct non-empty tag; grows
     * with every new tag seen.
     */
    private static HashMap<String, String> tagCache = new HashMap<>(32);
    
    private LogManager() {
    }

    public static TaggedLogger getLogger(String tag) {
        return getCachedLogger(tag);
    }

    /**
     * A null argument is ignored, so the default can be replaced but never cleared.
     */
    public static synchronized void setLogger(TaggedLogger logger) {
        if (logger != null) {
            LogManager.currentLogger = logger;
        }
    }

    /**
     * Goes through warnFormat, which like the other *Format methods ends at TagLogger.verbose. tr
     * adds only its toString after a newline, not its stack trace, and a null tr appears as the
     * text null.
     */
    public static int logError(String tag, String msg, Throwable tr) {
        TaggedLogger tl = getDefaultLogger();
        tl.warnFormat(ByteStringDecoder.decode(new byte[]{}, 227), tag, msg + "\n" + tr);
        return 0;
    }

    public static int logWarning(String tag, String msg, Throwable tr) {
        TaggedLogger tl = getDefaultLogger();
        tl.warnFormat(StringDecoder.decodeString(new byte[]{}, 106), tag, msg + "\n" + tr);
        return 0;
    }

    /**
     * verbose reaches TagLogger.error through verboseTagged and verboseWithThrowable.
     */
    public static void logVerbose(String msgWithTag) {
        TaggedLogger tl = getDefaultLogger();
        tl.verbose(msgWithTag);
    }

    public static int logInfoWithThrowable(String tag, String msg, Throwable tr) {
        TaggedLogger tl = getDefaultLogger();
        // wtfFormat gets a null throwable, so only tr's toString inside the message reaches
        // TagLogger.error.
        tl.wtfFormat(null, ByteStringDecoder.decode(new byte[]{}, 241), tag, msg + "\n" + tr);
        return 0;
    }

    /**
     * Keeps the current logger when the trimmed tag equals its tag or is empty. For example, with
     * current tag "Net", initLogger("  Net ") and initLogger(" ") both leave it alone. Only when
     * no logger exists yet can one be created with an empty tag.
     */
    public static synchronized void initLogger(String tag) {
        final String tagFormatted = normalizeTag(tag);
        if (currentLogger == null) {
            currentLogger = new TaggedLogger(tagFormatted);
        } else {
            if (!currentLogger.tag.equals(tagFormatted) && !TextUtils.isEmpty(tagFormatted)) {
                currentLogger = new TaggedLogger(tagFormatted);
            }
        }
    }

    @Deprecated
    public static int logVerboseTagged(String tag, String msg) {
        final TaggedLogger defaultLogger = getDefaultLogger();
        defaultLogger.verboseFormat(StringDecoder.decodeString(new byte[]{}, 83), tag, msg);
        return 0;
    }

    public static int log(int priority, String tag, String msg) {
        // logNoop ignores its arguments, so nothing is written.
        return logNoop(0, priority, tag, msg);
    }

    /**
     * Returns the stack trace as a string, or an empty string when the cause chain
     * contains an {@link UnknownHostException}.
     */
    public static String getStackTraceString(Throwable tr) {
        if (tr == null) {
            return "";
        }

        Throwable t = tr;
        // Walks the whole cause chain. One UnknownHostException anywhere, for example as the cause
        // of an IOException, suppresses the entire trace.
        while (t != null) {
            if (t instanceof UnknownHostException) {
                return "";
            }
            t = t.getCause();
        }

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        tr.printStackTrace(pw);
        // Pushes any buffered output into sw before it is read.
        pw.flush();
        return sw.toString();
    }

    public static int logWtf(String tag, String msg, Throwable tr) {
        TaggedLogger logger = getDefaultLogger();
        // infoFormat, like the other *Format methods, ends at TagLogger.verbose.
        logger.infoFormat(ByteStringDecoder.decode(new byte[]{}, 47), tag, msg + "\n" + tr);
        return 0;
    }

    @Deprecated
    public static int logInfoTagged(String tag, String msg) {
        final TaggedLogger defaultLogger = getDefaultLogger();
        defaultLogger.errorFormat(ByteStringDecoder.decode(new byte[]{}, 218), tag, msg);
        return 0;
    }

    public static void logWtfFormat(Throwable throwable, String format, Object... args) {
        final TaggedLogger defaultLogger = getDefaultLogger();
        // Unlike the other entry points, the throwable goes to TagLogger.error as its own argument
        // rather than as text in the message.
        defaultLogger.wtfFormat(throwable, format, args);
    }

    public static void logDebugMessage(String msgWithTag) {
        TaggedLogger tl = getDefaultLogger();
        // Reaches TagLogger.verbose with an empty tag via debugTagged and warnWithThrowable.
        tl.debugMessage(msgWithTag);
    }

    /**
     * The null check takes no lock, but initLogger is synchronized and rechecks. A second
     * concurrent first caller finds a logger with the same tag already set and keeps it.
     */
    public static TaggedLogger getDefaultLogger() {
        if (currentLogger == null) {
            initLogger(StringDecoder.decodeString(new byte[]{}, 145));
        }
        return currentLogger;
    }

    @Deprecated
    public static int logDebugTagged(String tag, String msg) {
        TaggedLogger loggerTagged = getDefaultLogger();
        loggerTagged.debugFormat(StringDecoder.decodeString(new byte[]{}, 7), tag, msg);
        return 0;
    }

    public static int logDebugTagged(String tag, String msg, Throwable tr) {
        // Unlike the two-argument overload, tag and msg reach TagLogger.debug unformatted, with tr
        // passed as its own argument.
        getDefaultLogger().debugTaggedWithThrowable(tag, msg, tr);
        return 0;
    }

    public static int logWarnTagged(String tag, String msg) {
        final TaggedLogger defaultLogger = getDefaultLogger();
        // Goes through debugFormat, so it ends at TagLogger.verbose.
        defaultLogger.debugFormat(ByteStringDecoder.decode(new byte[]{}, 146), tag, msg);
        return 0;
    }

    public static int logErrorThrowable(String tag, Throwable tr) {
        final TaggedLogger defaultLogger = getDefaultLogger();
        // The StringDecoder result becomes the TagLogger tag and the caller's tag becomes the
        // message, with tr as the throwable, all reaching TagLogger.debug.
        defaultLogger.debugTaggedWithThrowable(StringDecoder.decodeString(new byte[]{}, 13), tag, tr);
        return 0;
    }

    public static void logWarn(String msgWithTag) {
        TaggedLogger tl = getDefaultLogger();
        // warn reaches TagLogger.info through errorTagged and errorWithThrowable.
        tl.warn(msgWithTag);
    }

    public static void logError(String msgWithTag) {
        TaggedLogger tl = getDefaultLogger();
        // Calls errorTagged directly, so it ends at TagLogger.info, the same as logWarn.
        tl.errorTagged("", msgWithTag);
    }

    public static void logInfoMessage(String msgWithTag) {
        TaggedLogger tl = getDefaultLogger();
        // info reaches TagLogger.warn through infoTagged and warnTaggedWithThrowable.
        tl.info(msgWithTag);
    }

    public static int logWarnWithThrowable(String tag, String msg, Throwable tr) {
        final TaggedLogger defaultLogger = getDefaultLogger();
        defaultLogger.warnFormat(ByteStringDecoder.decode(new byte[]{}, 252), tag, msg + "\n" + tr);
        return 0;
    }

    @Deprecated
    public static int logInfoFormat(String tag, String msg) {
        final TaggedLogger defaultLogger = getDefaultLogger();
        defaultLogger.infoFormat(StringDecoder.decodeString(new byte[]{}, 66), tag, msg);
        return 0;
    }

    public static void logDebug(String msgWithTag) {
        final TaggedLogger defaultLogger = getDefaultLogger();
        // debug reaches TagLogger.debug through warnTagged and debugTaggedWithThrowable.
        defaultLogger.debug(msgWithTag);
    }

    /**
     * The unlocked get serves existing entries. The repeated get inside the block on loggers
     * returns any entry another thread added between the two checks, so each trimmed tag maps to
     * one instance; "Net" and " Net" share a logger.
     */
    public static TaggedLogger getCachedLogger(String tag) {
        final String tagFormatted = normalizeTag(tag);
        TaggedLogger cachedLogger = loggers.get(tagFormatted);
        if (cachedLogger != null) {
            return cachedLogger;
        }
        synchronized (loggers) {
            cachedLogger = loggers.get(tagFormatted);
            if (cachedLogger != null) {
                return cachedLogger;
            }

            cachedLogger = new TaggedLogger(tagFormatted);
            loggers.put(tagFormatted, cachedLogger);
        }
        return cachedLogger;
    }

    @Deprecated
    public static int logWarnFormat(String tag, String msg) {
        final TaggedLogger defaultLogger = getDefaultLogger();
        defaultLogger.warnFormat(StringDecoder.decodeString(new byte[]{}, 95), tag, msg);
        return 0;
    }

    /**
     * Null or empty input returns "" without touching the cache. A cached value is used only if
     * non-empty, so a whitespace-only tag such as "   ", which trims to "", is trimmed and stored
     * again on every call.
     */
    private static String normalizeTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return "";
        }

        String cachedTag = tagCache.get(tag);
        if (!TextUtils.isEmpty(cachedTag)) {
            return cachedTag;
        }
        synchronized (tagCache) {
            cachedTag = tag.trim();
            tagCache.put(tag, cachedTag);
        }

        return cachedTag;
    }

    public static int logInfo(String tag, String msg) {
        // Delegates to the deprecated two-argument logInfoFormat.
        return logInfoFormat(tag, msg);
    }

    public static int logInfo(String tag, String msg, Throwable tr) {
        final TaggedLogger defaultLogger = getDefaultLogger();
        defaultLogger.verboseFormat(ByteStringDecoder.decode(new byte[]{}, 27), tag, msg + "\n" + tr);
        return 0;
    }

    public static boolean isLoggable(String tag, int priority) {
        // Returns true for every tag and priority; no level filtering happens here.
        return true;
    }

    public static int logNoop(int bufId, int priority, String tag, String msg) {
        return 0;
    }

    /**
     * Holds one TagLogger bound to a tag. The public methods chain into six terminal methods that
     * each call one TagLogger method. Every *Format method except wtfFormat formats first, then
     * goes through debugMessage to TagLogger.verbose.
     */
    public static class TaggedLogger {
        private final String tag;
        private final TagLogger tagLogger;

        /**
         * Private, so instances come only from LogManager.
         */
        private TaggedLogger(String tag) {
            this.tag = tag;
            tagLogger = PrefixedLogger.getInstance().createTagHolder(tag);
        }

        public void info(String msgWithTag) {
            infoTagged("", msgWithTag);
        }

        public void verbose(String msgWithTag) {
            verboseTagged("", msgWithTag);
        }

        public void verboseTagged(String tag, String msg) {
            verboseWithThrowable(tag, msg, null);
        }

        public void verboseWithThrowable(String tag, String msg, Throwable tr) {
            tagLogger.error(tag, msg, tr);
        }

        public void infoTagged(String tag, String msg) {
            warnTaggedWithThrowable(tag, msg, null);
        }

        public void infoFormat(String tagAndMsgFormat, Object... tagAndMsgArgs) {
            // String.format throws an IllegalFormatException when the format and arguments don't
            // match, and it propagates to the LogManager caller.
            final String tagAndMsg = String.format(tagAndMsgFormat, tagAndMsgArgs);
            debugMessage(tagAndMsg);
        }

        public void debug(String msgWithTag) {
            warnTagged("", msgWithTag);
        }

        public void debugTagged(String tag, String msg) {
            warnWithThrowable(tag, msg, null);
        }

        public void warnTagged(String tag, String msg) {
            debugTaggedWithThrowable(tag, msg, null);
        }

        public void warnWithThrowable(String tag, String msg, Throwable tr) {
            tagLogger.verbose(tag, msg, tr);
        }

        public void warn(String msgWithTag) {
            errorTagged("", msgWithTag);
        }

        public void warnFormat(String tagAndMsgFormat, Object... tagAndMsgArgs) {
            final String tagAndMsg = String.format(tagAndMsgFormat, tagAndMsgArgs);
            debugMessage(tagAndMsg);
        }

        public void errorTagged(String tag, String msg) {
            errorWithThrowable(tag, msg, null);
        }

        public void debugMessage(String msgWithTag) {
            debugTagged("", msgWithTag);
        }

        public void verboseFormat(String tagAndMsgFormat, Object... tagAndMsgArgs) {
            final String tagAndMsg = String.format(tagAndMsgFormat, tagAndMsgArgs);
            debugMessage(tagAndMsg);
        }

        public void errorFormat(String tagAndMsgFormat, Object... tagAndMsgArgs) {
            final String tagAndMsg = String.format(tagAndMsgFormat, tagAndMsgArgs);
            debugMessage(tagAndMsg);
        }

        public void wtfFormat(Throwable tr, String tagAndMsgFormat, Object... tagAndMsgArgs) {
            final String tagAndMsg = String.format(tagAndMsgFormat, tagAndMsgArgs);
            // The empty tag means any tag must already be inside the formatted text.
            tagLogger.error("", tagAndMsg, tr);
        }

        public void warnTaggedWithThrowable(String tag, String msg, Throwable tr) {
            tagLogger.warn(tag, msg, tr);
        }

        public void debugTaggedWithThrowable(String tag, String msg, Throwable tr) {
            tagLogger.debug(tag, msg, tr);
        }

        public void errorWithThrowable(String tag, String msg, Throwable tr) {
            tagLogger.info(tag, msg, tr);
        }

        public void debugFormat(String tagAndMsgFormat, Object... tagAndMsgArgs) {
            final String tagAndMsg = String.format(tagAndMsgFormat, tagAndMsgArgs);
            debugMessage(tagAndMsg);
        }

        /**
         * Reads the private tag; a null argument throws NullPointerException.
         */
        public static String getTag(TaggedLogger l) {
            return l.tag;
        }
    }
}
