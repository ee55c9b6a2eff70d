// Stands in for the Kuaishou ad SDK (not part of this source): finds a key's file in the disk cache and fills it
// by downloading its URL through the SDK's downloader (a temp file renamed into place when complete).
package com.kwad.sdk.core.diskcache.cache;

import com.kwad.sdk.core.diskcache.reader.BoundedCache;
import com.kwad.sdk.core.network.http.ProxyDownloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class CacheEntries {
    public static File locate(BoundedCache cache, String key) {
        File file = cache.file(key);
        return file.exists() ? file : null;
    }

    /** Makes sure the URL is in the cache under key, downloading it when absent. */
    public static boolean check(BoundedCache cache, String url, String key, ProxyDownloader.DownloadResult result) {
        return locate(cache, key) != null || download(cache, url, key, result);
    }

    public static void save(BoundedCache cache, String url, String key) {
        download(cache, url, key, new ProxyDownloader.DownloadResult());
    }

    private static boolean download(BoundedCache cache, String url, String key, ProxyDownloader.DownloadResult result) {
        File file = cache.file(key);
        File tmp = new File(file.getPath() + ".tmp");
        file.getParentFile().mkdirs();
        boolean ok;
        try (OutputStream out = new FileOutputStream(tmp)) {
            ok = ProxyDownloader.downloadToStream(url, out, result, -1L, true, null);
        } catch (Exception e) {
            result.msg = e.getMessage();
            ok = false;
        }
        ok = ok && tmp.renameTo(file);
        if (!ok) {
            tmp.delete();
        }
        cache.trimToSize();
        return ok;
    }
}
