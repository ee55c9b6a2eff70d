/*
 * Static helpers for the sampling package: a single-thread executor that runs the tasks h submits
 * in order, a null-or-empty list check, quiet closing and disconnecting, tagged debug logging, and
 * inverse-rate rounding.
 */
package com.kwad.sdk.h;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import app.logging.facade.LogManager;
import app.strings.codec.core.impl.StringCodec;

import com.mv.bl.StringDecoder;

import java.io.Closeable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class j {

    private static final Handler aOR = new Handler[]{new Handler(Looper.getMainLooper())}[0];
    /**
     * With one thread and an unbounded queue, tasks run one at a time in submission order and are
     * never rejected for lack of space. Threads are named with a prefix plus a counter from aPW
     * and are forced to be non-daemon.
     */
    private static final ExecutorService aPX = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            ThreadGroup group = Thread.currentThread().getThreadGroup();
            String name = StringDecoder.decodeString(new byte[]{}, 200) + Mk().getAndIncrement();
            Thread thread = new Thread(group, r, name, 0L);
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }

            return thread;
        }
    });

    /**
     * Counter for worker thread names, starting at 1.
     */
    private static final AtomicInteger aPW = new AtomicInteger(1);

    /**
     * Null and empty both count as empty; h relies on this to treat missing filter lists as
     * match-all.
     */
    public static boolean H(@Nullable final List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Disconnects only HTTP connections and suppresses any error.
     */
    public static void a(final URLConnection conn) {
        try {
            if (conn instanceof HttpURLConnection) {
                ((HttpURLConnection) conn).disconnect();
            }
        } catch (Throwable ignore) {
        }
    }

    public static void aj(final String tag,
                          final String message) {
        // The tag gets a fixed prefix and the message a fixed suffix before being logged at debug
        // level.
        LogManager.logDebugTagged(gj(tag), dT(message));
    }

    private static String yW() {
        return "";
    }

    private static String gj(final String tag) {
        return StringCodec.decode(new byte[]{}, 175) + tag;
    }

    private static String dT(final String message) {
        return message + StringCodec.decode(new byte[]{}, 62) + yW();
    }

    public static void Mi() {

    }

    public static void Mj() {

    }

    public static AtomicInteger Mk() {
        return aPW;
    }

    // 1 / d，四舍五入到整数
    public static double o(final double rate) {
        // Divides 1 by the rate using BigDecimal values built from decimal strings, so 0.1 stays
        // exact. Scale 0 with HALF_UP rounds to a whole number; for example, 0.4 gives 2.5, which
        // rounds to 3.
        return new BigDecimal(Double.toString(1d)).divide(
                new BigDecimal(Double.toString(rate)),
                0,
                RoundingMode.HALF_UP
        ).doubleValue();
    }

    public static void a(final n task) {
        // Queues the task on the single worker thread; it runs after everything queued earlier.
        aPX.execute(task);
    }

    public static void closeQuietly(final Closeable closeable) {
        // A null closeable is ignored, and errors from close are swallowed.
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Throwable ignore) {
        }
    }

}
