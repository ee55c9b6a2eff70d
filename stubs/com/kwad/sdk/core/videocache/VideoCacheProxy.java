// Stands in for the Kuaishou ad SDK (not part of this source): the video cache; it keeps the first bytes of a
// video (about the size asked, downloaded through ProxyDownloader) in a file of its folder, named by the url's MD5.
package com.kwad.sdk.core.videocache;

import com.kwad.sdk.core.network.http.ProxyDownloader;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.utils.HashUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class VideoCacheProxy {
    private final File dir;

    public VideoCacheProxy(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    private File fileOf(String url) {
        return new File(dir, HashUtils.hash(url));
    }

    public boolean isCached(String url) {
        return fileOf(url).length() > 0;
    }

    public boolean cacheVideo(String url, int size, ProxyDownloader.DownloadResult result, AdHttpResponseListener listener) {
        File file = fileOf(url);
        boolean ok;
        AdHttpResponseListener upToSize = new AdHttpResponseListener() {
            public void onResponseStart() {
                if (listener != null) listener.onResponseStart();
            }

            public boolean onResponseProgress(long readBytes, long totalBytes) {
                return readBytes >= size || (listener != null && listener.onResponseProgress(readBytes, totalBytes));
            }

            public void onResponseEnd() {
                if (listener != null) listener.onResponseEnd();
            }
        };
        try (OutputStream out = new FileOutputStream(file)) {
            ok = ProxyDownloader.downloadToStream(url, out, result, -1, true, upToSize);
        } catch (Exception e) {
            result.msg = e.getMessage();
            ok = false;
        }
        if (!ok) file.delete();
        return ok;
    }
}
