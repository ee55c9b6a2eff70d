/*
 * Static logging front end that fans each message out to every registered Logger2. init resets the
 * list to the built-in LogDelegate and then registers the commercial logger, while addLogger
 * appends others without duplicates. Each level method appends the caller's location to the
 * message and prefixes the tag. It then wraps the logger call in a LogAction and passes it to
 * dispatch. dispatch runs the action on each non-null logger and swallows its exceptions. Debug
 * messages longer than 4000 characters are split into consecutive chunks.
 */
package com.kwad.sdk.core.log;

import app.codec.strings.core.text.StringDecoder;
import app.logging.facade.LogManager;

import com.ksad.annotation.invoker.ForInvoker;
import com.kwad.sdk.core.log.api.Logger2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 日志统一入口，通过 {@link #addLogger(Logger2)} 注册多个输出实现。
 */
public final class Log2 {
    /**
     * 注册的 Logger 列表，添加和遍历均为线程安全
     */
    private static final List<Logger2> loggers = new CopyOnWriteArrayList<>();
    /**
     * Re-added first by init; LogDelegate checks the enabled and debug flags itself.
     */
    private static final Logger2 defaultLogger = new LogDelegate();
    /**
     * Read by LogDelegate on each call and set only by init.
     */
    public static boolean enabled = true;
    /**
     * Read once when the class initializes; when false, callerLocation returns an empty string, so
     * messages carry no location.
     */
    private static boolean debugMode = BuildFlags.DEBUG;

    /**
     * Called from init right after the default logger is added, so the commercial logger comes
     * second in dispatch order.
     */
    @ForInvoker(methodId = "registerLogger")
    private static void registerCommercialLogger() {
        com.kwad.sdk.commercial.logger.CommercialLogger.register();
    }

    private static void postDebug(final String str, final String msg) {
        dispatch(new LogAction() {
            @Override
            public final void accept(Logger2 logger) {
                logger.d(str, msg);
            }
        });
    }

    /**
     * Splits recursively: a 9,500-character message goes out as 4000, 4000 and 1500 characters,
     * each in its own d call with the same tag; a null message is passed through once.
     */
    private static void postChunked(final String str, String msg) {
        if (msg == null || msg.length() <= 4000) {
            postDebug(str, msg);
        } else {
            postDebug(str, msg.substring(0, 4000));
            postChunked(str, msg.substring(4000));
        }
    }

    /**
     * Uses the three-argument v with true; LogDelegate emits that variant without checking enabled
     * or the debug flag.
     */
    public static void verboseWithCaller(final String tag, final String msg) {
        final String fullMsg = withCaller(msg);
        dispatch(new LogAction() {
            @Override
            public final void accept(Logger2 logger) {
                logger.v(tagOf(tag), fullMsg, true);
            }
        });
    }

    /**
     * A logger already present (by equals) is ignored; registration order is the order in which
     * dispatch calls the loggers.
     */
    public static void addLogger(Logger2 logger) {
        if (!loggers.contains(logger)) {
            loggers.add(logger);
        }
    }

    public static void debug(String tag, String msg) {
        // The tag is prefixed here rather than per logger, so every chunk shares it; the caller
        // location is appended before splitting, so it lands in the last chunk.
        postChunked(prefixTag(tag), withCaller(msg));
    }

    private static String prefixTag(String tag) {
        return new StringBuilder(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 52))
                .append(tag)
                .toString();
    }

    private static String withCaller(String msg) {
        // Plain concatenation, so a null msg becomes the text "null" followed by the separator and
        // location.
        return msg + StringDecoder.decodeString(new byte[]{}, 111) + callerLocation();
    }

    public static String tagOf(String tag) {
        return prefixTag(tag);
    }

    public static void error(String tag, String msg) {
        final String fullMsg = withCaller(msg);
        dispatch(new LogAction() {
            @Override
            public final void accept(Logger2 logger) {
                logger.e(tagOf(tag), fullMsg);
            }
        });
    }

    public static void info(String tag, String msg) {
        final String fullMsg = withCaller(msg);
        dispatch(new LogAction() {
            @Override
            public final void accept(Logger2 logger) {
                logger.i(tagOf(tag), fullMsg);
            }
        });
    }

    /**
     * Clears every logger added earlier, including those from addLogger, before re-adding the
     * default one.
     */
    public static void init(boolean b) {
        enabled = b;
        loggers.clear();
        loggers.add(defaultLogger);
        registerCommercialLogger();
    }

    /**
     * After dispatching, debug builds rethrow th wrapped in a RuntimeException, even when th is
     * null.
     */
    public static void printStackTrace(final Throwable th) {
        if (th != null) {
            dispatch(new LogAction() {
                @Override
                public final void accept(Logger2 logger) {
                    logger.printStackTraceOnly(th);
                }
            });
        }
        if (BuildFlags.DEBUG) {
            throw new RuntimeException(th);
        }
    }

    public static void printStackTraceOnly(final Throwable th) {
        if (th != null) {
            dispatch(new LogAction() {
                @Override
                public final void accept(Logger2 logger) {
                    logger.printStackTraceOnly(th);
                }
            });
        }
    }

    public static void verbose(String str, String msg) {
        final String fullMsg = withCaller(msg);
        dispatch(new LogAction() {
            @Override
            public final void accept(Logger2 logger) {
                logger.v(tagOf(str), fullMsg);
            }
        });
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void i(String tag, String msg) {
        info(tag, msg);
    }

    public static void w(String tag, String msg) {
        warn(tag, msg);
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }

    public static void warn(String tag, String msg) {
        final String fullMsg = withCaller(msg);
        dispatch(new LogAction() {
            @Override
            public final void accept(Logger2 logger) {
                logger.w(tagOf(tag), fullMsg);
            }
        });
    }

    /**
     * Frame 3 skips callerLocation, withCaller and the public Log2 method to reach its caller;
     * calls through d, i, w or e add one frame, so frame 3 is then that alias.
     */
    private static String callerLocation() {
        if (!debugMode) {
            return "";
        }
        String fileName = com.mv.bl.StringDecoder.decodeString(new byte[]{}, 181);
        int lineNumber = -1;
        StackTraceElement[] trace = new Throwable().getStackTrace();
        // With a shorter trace the fallback name and line number -1 are kept.
        if (trace.length > 3) {
            fileName = trace[3].getFileName();
            lineNumber = trace[3].getLineNumber();
        }
        return new StringBuilder(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 48))
                .append(fileName)
                .append(':')
                .append(lineNumber)
                .append(')')
                .toString();
    }

    /**
     * Iterates a copy-on-write snapshot, so loggers added during dispatch are not seen; an
     * Exception in one logger does not stop the others.
     */
    private static void dispatch(LogAction action) {
        for (Logger2 l : loggers) {
            if (l != null) {
                try {
                    action.accept(l);
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static void error(final String tag, String msg, Throwable th) {
        // The stack trace follows the message after a newline, and the caller location is appended
        // after the trace.
        final String fullMsg = withCaller(msg + '\n' + LogManager.getStackTraceString(th));
        dispatch(new LogAction() {
            @Override
            public final void accept(Logger2 logger) {
                logger.e(tagOf(tag), fullMsg);
            }
        });
    }

    public static void warn(final String tag, Throwable th) {
        final String fullMsg = withCaller(LogManager.getStackTraceString(th));
        dispatch(new LogAction() {
            @Override
            public final void accept(Logger2 logger) {
                // Passes the debug flag as the boolean, so LogDelegate emits this warning only in
                // debug builds.
                logger.w(tagOf(tag), fullMsg, BuildFlags.DEBUG);
            }
        });
    }

    /**
     * 对单个已注册 Logger 执行的日志动作，由 dispatch 逐个调用并捕获异常。
     */
    public interface LogAction {
        void accept(Logger2 logger);
    }
}
