/*
 * Measures TCP connect latency to one IP address by opening several non-blocking socket
 * connections and timing how long each takes to complete. probe creates a SelectorThread, hands it
 * one ProbeRequest per retry through connect, sleeps for the timeout plus a fifth, then shuts the
 * thread down, joins it and averages the results into an IpTestResult. Requests reach the selector
 * thread through a lock-guarded pending queue followed by a selector wakeup, because only that
 * thread registers channels. Timeouts are enforced by delayed closes posted to a main-looper
 * Handler, so a connection still pending when its timeout expires is closed and stays unfinished.
 */
package com.kwad.sdk.ip.direct;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import codec.strings.runtime.text.bytes.ByteStringDecoder;
import com.kwad.sdk.core.logging.Logger;
import com.kwad.sdk.utils.ExceptionUtils;
import com.mv.bl.StringDecoder;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.LinkedList;

public final class IpLatencyTester {
    /**
     * Target port for every ProbeRequest address; it is read when each request is constructed, so
     * changing it affects only requests created afterwards.
     */
    public static int port = 80;
    /**
     * Bound to the main looper, so the delayed timeout closes posted by connect run on the main
     * thread and fire only while that looper is processing messages.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static int httpPort = 80;

    /**
     * State of one connection attempt, written by connect and the selector thread and read by
     * logResult after that thread has been joined. endTime stays 0 until a connection completes,
     * and logResult uses that 0 to tell failure from success.
     */
    public static final class ProbeRequest {
        public SocketChannel channel;
        public Throwable error;
        private float latency;
        public long timeoutMs;
        public InetSocketAddress address;
        public boolean finished = false;
        public long startTime;
        public long endTime = 0;
        private boolean success;

        /**
         * Resolves the IP string with InetAddress.getByName; if that throws, address stays null
         * and the throwable is kept in error for logResult to report.
         */
        public ProbeRequest(String ip) {
            try {
                this.address = new InetSocketAddress(InetAddress.getByName(ip), IpLatencyTester.port);
            } catch (Throwable tr) {
                this.error = tr;
            }
        }

        public static boolean isSuccess(ProbeRequest obj) {
            return obj.success;
        }

        public static float getLatency(ProbeRequest obj) {
            return obj.latency;
        }

        /**
         * A nonzero endTime counts as success with latency endTime minus startTime in
         * milliseconds, for example start 1000 and end 1035 gives 35. Otherwise the attempt fails,
         * reported with the stored error if there is one, else with a fixed message for an attempt
         * that never completed; latency stays 0 on failure.
         */
        public final void logResult() {
            String result;
            if (this.endTime != 0) {
                StringBuilder sb = new StringBuilder();
                sb.append(Long.toString(this.endTime - this.startTime));
                sb.append(StringDecoder.decodeString(new byte[]{}, 181));
                result = sb.toString();
                this.latency = (float) (this.endTime - this.startTime);
                this.success = true;
            } else if (this.error != null) {
                result = this.error.toString();
                this.success = false;
            } else {
                result = ByteStringDecoder.decodeString(new byte[]{}, 96);
                this.success = false;
            }

            Logger.debug(StringDecoder.decodeString(new byte[]{}, 3), this.address + ByteStringDecoder.decodeString(new byte[]{}, 42) + result);
            this.finished = true;
        }
    }

    /**
     * Runs the selector loop that waits for pending connects to finish. Other threads add requests
     * through connect and stop the loop through shutdown, and both wake the selector so a blocking
     * select returns.
     */
    public static final class SelectorThread extends Thread {
        /**
         * Requests queued by connect that still need registering; every access is synchronized on
         * this list because connect runs on the caller's thread while the selector thread drains
         * it.
         */
        public LinkedList pendingRequests = new LinkedList<ProbeRequest>();
        /**
         * Volatile so the flag set by shutdown on another thread is seen by the loop in run.
         */
        public volatile boolean shuttingDown = false;

        public Selector selector;

        public SelectorThread() throws IOException {
            this.selector = Selector.open();
            setName(ByteStringDecoder.decodeString(new byte[]{}, 27));
        }

        /**
         * Drains the queue and registers each channel for connect readiness with its request
         * attached, so handleSelectedKeys can recover the request from the key. A registration
         * failure closes the channel and records the error, so that request is reported as failed.
         */
        private void registerPendingRequests() throws IOException {
            synchronized (this.pendingRequests) {
                while (this.pendingRequests.size() > 0) {
                    final ProbeRequest probeRequest = (ProbeRequest) this.pendingRequests.removeFirst();
                    try {
                        // 8 = SelectionKey.OP_CONNECT
                        probeRequest.channel.register(this.selector, 8, probeRequest);
                    } catch (Throwable t) {
                        probeRequest.channel.close();
                        probeRequest.error = t;
                    }
                }
            }
        }

        /**
         * The selector never clears its selected-key set itself, so each key is removed before
         * handling; a leftover key would be handled again after the next select. When
         * finishConnect returns true the end time is stamped and the channel closed; if it throws,
         * such as on a refused connection, the error is stored instead.
         */
        private void handleSelectedKeys() {
            Iterator it = this.selector.selectedKeys().iterator();
            while (it.hasNext()) {
                SelectionKey selectionKey = (SelectionKey) it.next();
                it.remove();
                ProbeRequest probeRequest = (ProbeRequest) selectionKey.attachment();
                final SocketChannel channel = (SocketChannel) selectionKey.channel();
                try {
                    if (channel.finishConnect()) {
                        selectionKey.cancel();
                        probeRequest.endTime = SystemClock.elapsedRealtime();
                        channel.close();
                    }
                } catch (Throwable t) {
                    ExceptionUtils.closeQuietly(channel);
                    probeRequest.error = t;
                }
            }
        }

        /**
         * Starts a non-blocking connect and times it from startTime, taken right after connect
         * returns. An immediate connect sets endTime to startTime, which logResult reports as
         * success with latency 0. Otherwise the request is queued and the selector woken so run
         * registers it. In every path, including failure, a close is scheduled timeoutMs later on
         * the main handler.
         */
        public final void connect(final ProbeRequest probeRequest) {
            SocketChannel channel = null;
            try {
                channel = SocketChannel.open();
                channel.configureBlocking(false);
                // True only when the connection completes at once, which can happen for local
                // addresses; false means it is still in progress and must be finished through the
                // selector.
                boolean connect = channel.connect(probeRequest.address);
                probeRequest.channel = channel;
                probeRequest.startTime = SystemClock.elapsedRealtime();
                if (connect) {
                    probeRequest.endTime = probeRequest.startTime;
                    ExceptionUtils.closeQuietly(channel);
                } else {
                    synchronized (this.pendingRequests) {
                        this.pendingRequests.add(probeRequest);
                    }
                    Selector currentSelector = this.selector;
                    if (currentSelector != null) {
                        try {
                            // Wakes a select blocked in run so the new request is registered
                            // without waiting for some other event.
                            currentSelector.wakeup();
                        } catch (Throwable tr) {
                        }
                    }
                }

                // Close the channel once the probe timeout has passed
                try {
                    final SocketChannel openChannel = channel;
                    IpLatencyTester.getMainHandler().postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            ExceptionUtils.closeQuietly(openChannel);
                        }
                    }, probeRequest.timeoutMs);
                } catch (Throwable tr) {
                }
            } catch (Throwable t) {
                // Any failure while opening or connecting closes whatever channel was opened and
                // records the error for logResult.
                try {
                    ExceptionUtils.closeQuietly(channel);
                    probeRequest.error = t;
                } finally {
                    try {
                        final SocketChannel openChannel = channel;
                        IpLatencyTester.getMainHandler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                ExceptionUtils.closeQuietly(openChannel);
                            }
                        }, probeRequest.timeoutMs);
                    } catch (Throwable tr) {
                    }
                }
            }
        }

        @Override
        public final void run() {
            while (true) {
                try {
                    // Each pass blocks in select until a connect is ready or a wakeup arrives,
                    // handles ready keys, then registers newly queued requests; the stop flag is
                    // checked only after a full pass, so the wakeup from shutdown still lets ready
                    // keys be handled once.
                    do {
                        if (this.selector.select() > 0) {
                            handleSelectedKeys();
                        }
                        registerPendingRequests();
                    } while (!this.shuttingDown);
                    // Closing the selector on exit also deregisters any channels still registered
                    // with it.
                    Selector currentSelector = this.selector;
                    if (currentSelector != null) {
                        try {
                            currentSelector.close();
                        } catch (IOException e) {
                        }
                    }
                    return;
                } catch (Throwable t) {
                    // An unexpected exception is printed and the outer loop starts selecting again
                    // rather than ending the thread, so the join in probe waits for a normal exit.
                    t.printStackTrace();
                }
            }
        }

        /**
         * Sets the stop flag and wakes the selector; the thread exits after finishing its current
         * pass, which probe waits for with join.
         */
        public final void shutdown() {
            this.shuttingDown = true;
            Selector currentSelector = this.selector;
            if (currentSelector != null) {
                try {
                    currentSelector.wakeup();
                } catch (Throwable t) {
                }
            }
        }
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Early returns after a failed thread creation, start, sleep or join give a result that was
     * never filled in, so its latency stays -1 and success false.
     */
    public static IpTestResult probe(String ip, long timeoutMs) {
        // With timeoutMs 1000 the margin is 200, so each request's close is posted for 1200 ms and
        // the caller sleeps 1200 ms.
        final long margin = timeoutMs / 5;
        StringBuilder sb = new StringBuilder();
        sb.append(ByteStringDecoder.decodeString(new byte[]{}, 73));
        sb.append(ip);
        Logger.debug(StringDecoder.decodeString(new byte[]{}, 157), sb.toString());
        IpTestResult ipTestResult = new IpTestResult(ip);
        SelectorThread selectorThread = null;
        try {
            selectorThread = new SelectorThread();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (selectorThread == null) {
            return ipTestResult;
        }
        try {
            selectorThread.start();
        } catch (Throwable t) {
            t.printStackTrace();
            return ipTestResult;
        }
        final LinkedList linkedList = new LinkedList<ProbeRequest>();
        // One attempt per retry count, 3 as IpTestResult's constructor sets it.
        for (int i = 0; i < ipTestResult.getRetryCount(); i++) {
            ProbeRequest probeRequest = new ProbeRequest(ip);
            probeRequest.timeoutMs = margin + timeoutMs;
            linkedList.add(probeRequest);
            try {
                selectorThread.connect(probeRequest);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        try {
            // Blocks the calling thread for the full timeout plus margin however soon the connects
            // finish.
            Thread.sleep(timeoutMs + margin);
        } catch (Throwable t) {
            t.printStackTrace();
            return ipTestResult;
        }
        try {
            selectorThread.shutdown();
            selectorThread.join();
        } catch (Throwable t) {
            t.printStackTrace();
            return ipTestResult;
        }
        float f = 0.0f;
        boolean success = true;
        // success is the AND of every attempt, so one failure makes the whole result fail, and
        // each failed attempt adds a latency of 0 to the sum.
        for (final Object next : linkedList) {
            ProbeRequest request = (ProbeRequest) next;
            request.logResult();
            success &= ProbeRequest.isSuccess(request);
            ipTestResult.setSuccess(success);
            f += ProbeRequest.getLatency(request);
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append(ByteStringDecoder.decodeString(new byte[]{}, 223));
        sb2.append(f);
        sb2.append(StringDecoder.decodeString(new byte[]{}, 182));
        sb2.append(linkedList.size());
        Logger.debug(StringDecoder.decodeString(new byte[]{}, 52), sb2.toString());
        // Mean over all attempts including failed ones: 30, 45 and a failure give (30 + 45 + 0) /
        // 3 = 25.
        ipTestResult.setLatency(f / ((float) linkedList.size()));
        return ipTestResult;
    }
}
