/*
 * Wraps one lazily opened BoundedCache behind a holder-based singleton. The cache lives in the SDK
 * cache directory and is capped at 200 MiB. Each public operation first calls ensureReady, which
 * gets the Context from ContextService and tries to open the cache. If there is no Context or
 * opening fails, the operation returns false, null or nothing. Raw strings become cache keys
 * through KeyUtils.toKey before CacheEntries or the cache itself is consulted.
 */
package com.kwad.sdk.core.diskcache.cache;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.diskcache.reader.BoundedCache;
import com.kwad.sdk.core.network.http.ProxyDownloader;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextService;
import com.kwad.sdk.utils.DiskUtils;
import com.kwad.sdk.utils.FileUtils;
import com.mv.bl.StringDecoder;

import java.io.File;
import java.io.IOException;

public final class DiskCache {
    /**
     * Null until init succeeds, and stays null if opening throws, so each later operation tries to
     * open it again.
     */
    private BoundedCache cache;

    private DiskCache() {
    }

    public static DiskCache instance() {
        return Holder.INSTANCE;
    }

    /**
     * 确保缓存已就绪；若尚未初始化则触发初始化。
     *
     * @return 仅返回当前是否仍未初始化，供各操作前短路使用。
     */
    private boolean ensureReady() {
        ContextService service = ServiceProvider.get(ContextService.class);
        // This runs before every operation, but once the cache is set init returns at once, so the
        // only repeated cost is the service lookup.
        init(service.getContext());
        return cache == null;
    }

    /**
     * 根据缓存 key 定位对应的缓存文件。
     *
     * @param key 缓存 key。
     * @return 缓存未就绪或 key 为空时返回 null。
     */
    @Nullable
    private File fileFor(String key) {
        // Callers pass a key already converted by KeyUtils.toKey; running ensureReady again here
        // has no effect once the cache is open.
        if (ensureReady() || TextUtils.isEmpty(key)) {
            return null;
        }
        return CacheEntries.locate(cache, key);
    }

    /**
     * Synchronized so that concurrent first calls open the cache at most once; a null Context or
     * any Throwable leaves cache null for a later retry.
     */
    private synchronized void init(Context context) {
        if (cache != null || context == null) {
            return;
        }
        try {
            // The last argument is the size cap, 200 * 1024 * 1024 = 209,715,200 bytes.
            cache = BoundedCache.open(DiskUtils.cacheDir(context), 1, 1, 200 * 1024 * 1024L);
        } catch (Throwable ignored) {
        }
    }

    /**
     * A hit needs two things: CacheEntries.check must accept the raw string with its derived key,
     * and the located file must exist on disk; result is only passed through to check.
     */
    public final boolean isCached(String str, ProxyDownloader.DownloadResult result) {
        if (ensureReady() || TextUtils.isEmpty(str)) {
            return false;
        }
        String key = KeyUtils.toKey(str);
        if (!CacheEntries.check(cache, str, key, result)) {
            return false;
        }
        File file = fileFor(key);
        return file != null && file.exists();
    }

    /**
     * Works like isCached, but the key is derived from str2 while str still goes to check; only
     * str is tested for emptiness.
     */
    public final boolean isCachedWithKey(String str, @NonNull String str2, ProxyDownloader.DownloadResult result) {
        if (ensureReady() || TextUtils.isEmpty(str)) {
            return false;
        }
        String key = KeyUtils.toKey(str2);
        if (!CacheEntries.check(cache, str, key, result)) {
            return false;
        }
        File file = fileFor(key);
        return file != null && file.exists();
    }

    /**
     * Returns the located file for the converted key, which may not exist yet; null when the cache
     * is unavailable or key is empty.
     */
    @Nullable
    public final File fileOf(String key) {
        if (ensureReady() || TextUtils.isEmpty(key)) {
            return null;
        }
        return fileFor(KeyUtils.toKey(key));
    }

    /**
     * An IOException from BoundedCache.delete is swallowed, and the cache field keeps its
     * reference.
     */
    public final void delete() {
        if (ensureReady()) {
            return;
        }
        try {
            cache.delete();
        } catch (IOException ignored) {
        }
    }

    /**
     * Hands the raw string and its derived key to CacheEntries.save; does nothing on empty input
     * or an unavailable cache.
     */
    public final void store(String str) {
        if (ensureReady() || TextUtils.isEmpty(str)) {
            return;
        }
        String key = KeyUtils.toKey(str);
        CacheEntries.save(cache, str, key);
    }

    /**
     * 删除指定 key 对应的缓存条目。
     *
     * @param url 原始缓存 key。
     * @return 缓存未就绪或删除出错时返回 false。
     */
    public final boolean remove(String url) {
        if (ensureReady()) {
            return false;
        }
        try {
            FileUtils.warn(url, StringDecoder.decodeString(new byte[]{}, 172));
            // Converts url with the same KeyUtils.toKey that store and isCached use, so it removes
            // the entry those methods refer to.
            return cache.remove(KeyUtils.toKey(url));
        } catch (IOException ignored) {
            return false;
        }
    }

    /**
     * Holder idiom: INSTANCE is built when Holder is first touched, on the first instance() call,
     * under the JVM's class-initialization lock.
     */
    public static final class Holder {
        public static final DiskCache INSTANCE = new DiskCache();
    }
}
