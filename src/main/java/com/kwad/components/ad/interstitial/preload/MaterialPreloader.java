/*
 * Prepares an ad template's video before display and returns whether the material is ready. The
 * configured preload size picks the strategy: a negative size caches the whole file on disk, a
 * positive size caches that many KB through a video cache proxy, and zero skips preloading and
 * counts as ready. Each path records download size and type on the template. The shared tail sets
 * the download status and sends failure reports, and the interstitial loader uses the returned
 * flag to decide whether a video ad is kept.
 */
package com.kwad.components.ad.interstitial.preload;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.ad.interstitial.report.InterstitialPreloadReporter;
import com.kwad.components.ad.interstitial.report.realtime.InterstitialReporter;
import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.core.diskcache.cache.DiskCache;
import com.kwad.sdk.core.network.http.ProxyDownloader.DownloadResult;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.videocache.VideoCacheProxy;
import com.kwad.sdk.core.videocache.factory.VideoProxyFactory;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.PrefsReader;
import com.mv.bl.ByteStringDecoder;

import java.io.File;

public final class MaterialPreloader {
    /**
     * An empty video URL fails at once with an error report, before any preload-start report, and
     * leaves size, type and status unset.
     */
    public static boolean prepareMaterial(@NonNull AdTemplate adTemplate) {
        String videoUrl = AdInfoHelper.getVideoUrl(AdInfoHelper2.getAdInfo(adTemplate));
        if (TextUtils.isEmpty(videoUrl)) {
            InterstitialPreloadReporter.getInstance().reportPreloadError(adTemplate, ByteStringDecoder.decode(new byte[]{}, 144));
            return false;
        }
        InterstitialPreloadReporter.getInstance().reportPreloadStart(adTemplate);
        int preloadSizeKb = SdkConfigHelper.getVideoPreloadSize();
        // z is the ready flag, str the error text passed to failure reports, and j the on-disk
        // size recorded in the full-file path.
        boolean z = false;
        String str = "";
        long j = 0;
        // Negative: cache the whole file on disk; positive: cache the first KBs through the video proxy; zero: no preload.
        if (preloadSizeKb < 0) {
            File fileOf = DiskCache.instance().fileOf(videoUrl);
            // A valid existing file counts as ready without consulting the cache. Otherwise
            // isCached is asked with a DownloadResult whose msg becomes the error text.
            if (PrefsReader.isFileValid(fileOf)) {
                z = true;
            } else {
                DownloadResult downloadResult = new DownloadResult();
                z = DiskCache.instance().isCached(videoUrl, downloadResult);
                str = downloadResult.msg;
            }
            // The size is read from the file handle after the cache call and stays 0 when fileOf
            // returned null.
            if (fileOf != null) {
                j = fileOf.length();
            }
            adTemplate.setDownloadSize(j);
            adTemplate.setDownloadType(2);
        } else if (preloadSizeKb > 0) {
            DownloadResult downloadResult2 = new DownloadResult();
            // Cache mode 1 and mode 2 each build a proxy with different arguments, and any other
            // mode falls back to the default proxy.
            VideoCacheProxy createProxy = SdkConfigHelper.getVideoCacheMode() == 1 ? VideoProxyFactory.createProxy(ServiceProvider.getContext(), 1, 0) : SdkConfigHelper.getVideoCacheMode() == 2 ? VideoProxyFactory.createProxy(ServiceProvider.getContext(), 1, 1) : VideoProxyFactory.createDefaultProxy(ServiceProvider.getContext());
            if (!createProxy.isCached(videoUrl)) {
                // The configured KB become bytes for the proxy, for example 800 KB gives 819200
                // bytes. A URL the proxy already holds is treated as ready without fetching.
                z = createProxy.cacheVideo(videoUrl, preloadSizeKb * 1024, downloadResult2, null);
            } else {
                z = true;
            }
            str = downloadResult2.msg;
            // Records the requested prefix size rather than the number of bytes actually fetched.
            adTemplate.setDownloadSize(preloadSizeKb * 1024L);
            adTemplate.setDownloadType(3);
        } else {
            adTemplate.setDownloadSize(0L);
            adTemplate.setDownloadType(1);
            z = true;
        }
        // A failure marks status 2 and sends the same message to both the preload reporter and the
        // realtime reporter. Success, including the zero-size path, marks status 1.
        if (!z) {
            adTemplate.setDownloadStatus(2);
            InterstitialPreloadReporter.getInstance().reportPreloadError(adTemplate, str);
            InterstitialReporter.getInstance().reportMaterialError(str, adTemplate);
        } else {
            adTemplate.setDownloadStatus(1);
        }
        return z;
    }
}
