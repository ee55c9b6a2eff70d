/*
 * Keeps failed log uploads in memory so they can be sent again, as a process-wide singleton driven
 * by a config parsed once at construction. enqueue filters by that config, builds or reuses an
 * AdLogEntry, enforces the retry limit and queue capacity, then appends the entry. takeForRetry
 * removes the oldest entry, discards it if it is too old, and otherwise counts the attempt and
 * returns it. scheduleRetry only posts a flush to the UI thread when there is work. Each step is
 * reported with the current queue size, and errors in scheduleRetry and enqueue go to the SDK
 * exception reporter.
 */
package com.kwad.sdk.core.adlog.retry;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.ConfigFactory;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.adlog.AdLogExtra;
import com.kwad.sdk.core.adlog.AdLogFlusher;
import com.kwad.sdk.core.adlog.track.AdLogInfo;
import com.kwad.sdk.core.adlog.report.AdLogRetryReporter;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.ExceptionUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.ListUtils;
import com.kwad.sdk.utils.Task;
import com.mv.bl.fRco;

import zalviRen.II1LiIl1L.ILlL1LL1l.IiILlLi1liL.IiILlLi1liL.IiILlLi1liL;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * AdLog 上报失败后的内存重试队列：
 * - 单例持有待重试的 {@link AdLogEntry}
 * - 受配置控制（开关 / 仅上关键埋点 / 队列最大长度 / 保留时长 / 最大重试次数）
 */
public final class AdLogRetryQueue {

    // 使用 CopyOnWriteArrayList 提供线程安全的遍历快照
    private final List<AdLogEntry> pendingEntries = new CopyOnWriteArrayList<>();
    /**
     * Parsed once from ConfigService's retry config. isDisabled treats a null value as off, so
     * enqueue and scheduleRetry then do nothing.
     */
    private final AdLogRetryConfig config;

    private AdLogRetryQueue() {
        this.config = JsonUtils.fromJson(
            ServiceProvider.get(ConfigService.class).getAdLogRetryConfig(),
            new ConfigFactory() {
                @Override
                public final JsonModel create() {
                    return new AdLogRetryConfig();
                }
            }
        );
    }

    public static AdLogRetryQueue getInstance() {
        return SingletonHolder.getInstance();
    }

    @Nullable
    private synchronized AdLogEntry pollEntry() {
        if (ListUtils.isEmpty(pendingEntries)) {
            return null;
        }
        return pendingEntries.remove(0);
    }

    private synchronized void addEntry(AdLogEntry entry) {
        pendingEntries.add(entry);
    }

    private boolean isDisabled() {
        return config == null || !config.enabled;
    }

    private boolean isCriticalOnly() {
        return config != null && config.criticalOnly;
    }

    private static boolean isCriticalStatus(AdLogInfo status) {
        if (status == null) {
            return false;
        }
        // Only actionType 1 or 2 counts as critical. A null status never does, so with
        // criticalOnly on, such a log is never queued.
        return status.actionType == 1 || status.actionType == 2;
    }

    /**
     * 开启且队列非空时在 UI 线程触发一次 flush。
     */
    public final void scheduleRetry() {
        try {
            if (isDisabled() || ListUtils.isEmpty(pendingEntries)) {
                return;
            }
            ExceptionUtils.runOnUiThread(new Task() {
                @Override
                public final void doTask() {
                    AdLogFlusher.flush();
                }
            });
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    @Nullable
    public final AdLogEntry takeForRetry() {
        AdLogEntry entry = pollEntry();
        if (entry == null) {
            return null;
        }

        // Sizes passed to the reporter are read after the removal, so they exclude this entry.
        AdLogRetryReporter.reportTaken(entry, config, pendingEntries.size());

        long ageMs = System.currentTimeMillis() - entry.createTime;
        // expireSeconds is widened to long before it is scaled: 60 gives 60000 ms. An entry aged
        // 61000 ms is dropped for good, and the caller gets null just as for an empty queue.
        if (ageMs > config.expireSeconds * 1000L) {
            AdLogRetryReporter.reportExpired(entry, config, pendingEntries.size(), ageMs);
            Log2.i(fRco.IiILlLi1liL(new byte[]{}, 185),
                new StringBuilder(fRco.IiILlLi1liL(new byte[]{}, 174))
                    .append(ageMs)
                    .append(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 45))
                    .append(entry)
                    .toString());
            return null;
        }

        // The attempt is counted before the entry is returned, so an entry taken three times
        // carries retryCount 3 when it is enqueued again.
        entry.retryCount += 1;
        AdLogRetryReporter.reportRetry(entry, config, pendingEntries.size(), ageMs);
        Log2.i(fRco.IiILlLi1liL(new byte[]{}, 122),
            new StringBuilder(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 82))
                .append(entry)
                .toString());
        return entry;
    }

    /**
     * 入队。若 {@code prebuiltEntry == null}，按传入的 url/params/status 现场构建一个。
     */
    public final void enqueue(
        @Nullable AdLogEntry prebuiltEntry,
        String url, JSONObject params, AdLogInfo status, int scene, String extra) {
        try {
            if (isDisabled()) {
                return;
            }
            // The critical filter runs before any entry is built, so filtered logs leave status
            // and params untouched.
            if (isCriticalOnly() && !isCriticalStatus(status)) {
                return;
            }

            AdLogEntry candidate;
            if (prebuiltEntry == null) {
                if (status != null) {
                    // Marks the log as a retry by setting retryFlag on the status's existing extra
                    // builder, or on a new one stored back on status. It then writes
                    // status.logParams as a JSON string into params.
                    AdLogExtra.Builder b = status.getAdLogExtra() == null
                        ? new AdLogExtra.Builder() : status.getAdLogExtra();
                    b.retryFlag = 1;
                    status.setAdLogExtra(b);
                    JsonUtils.putValue(params,
                        fRco.IiILlLi1liL(new byte[]{}, 131),
                        status.logParams.toJson().toString());
                }

                candidate = AdLogEntry.create()
                    .setUrl(url)
                    .setParams(params)
                    .setStatus(status)
                    .setCreateTime(System.currentTimeMillis());
            } else {
                // A prebuilt entry keeps its own createTime and retryCount, so expiry and the
                // retry limit count from its first enqueue. Only scene and extra are overwritten
                // below.
                candidate = prebuiltEntry;
            }

            candidate.setScene(scene).setExtra(extra);

            AdLogRetryReporter.reportEnqueue(candidate, config, pendingEntries.size());

            // An entry already tried maxRetryCount times is reported and discarded. With a limit
            // of 3, for example, an entry with retryCount 3 is not queued again.
            if (candidate.retryCount >= config.maxRetryCount) {
                AdLogRetryReporter.reportRetryExceeded(candidate, config, pendingEntries.size());
                Log2.i(fRco.IiILlLi1liL(new byte[]{}, 211),
                    new StringBuilder(fRco.IiILlLi1liL(new byte[]{}, 242))
                        .append(candidate.retryCount)
                        .append(fRco.IiILlLi1liL(new byte[]{}, 154))
                        .append(candidate)
                        .toString());
                return;
            }

            // At capacity the oldest entry is evicted before the new one is appended. With
            // maxQueueSize 50 and 50 pending, the size goes from 50 to 49, then back to 50 with
            // the new entry at the tail.
            if (pendingEntries.size() >= config.maxQueueSize) {
                AdLogEntry dropped = pollEntry();
                Log2.i(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 183),
                    new StringBuilder(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 222))
                        .append(pendingEntries.size())
                        .append(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 185))
                        .append(dropped)
                        .toString());
                AdLogRetryReporter.reportDropped(dropped, config, pendingEntries.size());
            }

            addEntry(candidate);
            Log2.i(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 227),
                new StringBuilder(fRco.IiILlLi1liL(new byte[]{}, 209))
                    .append(pendingEntries.size())
                    .append(fRco.IiILlLi1liL(new byte[]{}, 184))
                    .append(candidate)
                    .toString());

            AdLogRetryReporter.reportAdded(candidate, config, pendingEntries.size());
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * The JVM initializes this holder class, and so builds the single queue, on the first
     * getInstance call; class initialization happens once and is thread-safe.
     */
    public static final class SingletonHolder {
        private static final AdLogRetryQueue instance = new AdLogRetryQueue();

        public static AdLogRetryQueue getInstance() {
            return instance;
        }
    }
}
