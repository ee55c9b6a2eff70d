/*
 * Serves WebView resource requests from locally downloaded H5 packages and keeps those packages in
 * line with the server config. Only the first init call with a non-null context takes effect: a
 * background task restores the saved package list from a JSON cache file, prunes it against the
 * config, downloads what is missing, and registers a listener that repeats preloading when Wi-Fi
 * or mobile data comes up. shouldInterceptRequest resolves a request either by the package name in
 * its query parameter or by scanning ready packages, and a package known only from config is
 * scheduled for download while the request gets null. The three lists are shared between WebView
 * and executor threads, and the steps that must see a consistent package list lock on
 * preloadPackages.
 */
package com.kwad.sdk.core.webview.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.apk.model.ApkInfo;
import com.kwad.sdk.apk.model.PreloadSceneConfig;
import com.kwad.sdk.core.ConfigFactory;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.NetworkMonitor;
import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.core.config.SdkConfigs;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.webview.download.PackageDownloader;
import com.kwad.sdk.core.webview.cache.download.PackageVerifier;
import com.kwad.sdk.core.webview.cache2.WebCacheFiles;
import com.kwad.sdk.core.webview.cache2.WebViewReporter;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.crash.utils.StreamUtils;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ExceptionGatherer;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.utils.ObjectUtils;
import com.kwad.sdk.utils.PrefsReader;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;
import com.mv.bl.StringCipher;

import app.codec.strings.runtime.decode.StringDecoder;
import app.logging.facade.LogManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class H5PreloadManager {

    /**
     * Singleton holder; volatile so the double-checked lazy creation in getInstance publishes a
     * fully built object.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile H5PreloadManager instance = null;

    /**
     * Set as soon as init accepts a context, before the background task checks the config, so
     * interception runs even when the config later disables preloading.
     */
    private volatile boolean mHasInit = false;

    /**
     * Downloaded and verified packages, matched by fileName, which holds the scene id; saveCache
     * persists the whole list and loadCache restores it.
     */
    @NonNull
    private final List<ApkInfo> preloadPackages = new CopyOnWriteArrayList<>();
    /**
     * Scene ids tried in order by findLoadedResponse; rebuilt from installed packages on save and
     * load, and loadResponse also appends each requested name.
     */
    @NonNull
    private final List<String> readyUrls = new CopyOnWriteArrayList<>();

    /**
     * Scene ids with a download in progress, added in onStart and removed on success or failure,
     * so preparePackage does not start a second download for the same scene.
     */
    @NonNull
    private final List<String> loadingScenes = new CopyOnWriteArrayList<>();

    /**
     * Stays zero unless the background init task passes the config check.
     */
    private long initTime;

    private Context mContext;

    private final NetworkMonitor.NetworkStateListener networkListener = new NetworkMonitor.NetworkStateListener() {
        @Override
        public void onNetworkStateChanged(NetworkMonitor.NetworkState networkState) {
            // Other network states do nothing; reaching Wi-Fi or mobile data retries preloading,
            // where loadType 2 packages still need Wi-Fi.
            if (networkState == NetworkMonitor.NetworkState.NETWORK_WIFI || networkState == NetworkMonitor.NetworkState.NETWORK_MOBILE) {
                preloadCachedPackages();
            }
        }
    };

    private H5PreloadManager() {
    }

    public static H5PreloadManager getInstance() {
        if (instance == null) {
            synchronized (H5PreloadManager.class) {
                if (instance == null) {
                    instance = new H5PreloadManager();
                }
            }
        }
        return instance;
    }

    @Nullable
    private List<ApkInfo> parseConfigPackages() {
        SdkConfigData sdkConfigData = SdkConfigHelper.getConfigData();
        if (sdkConfigData == null) {
            return null;
        }

        List<PreloadSceneConfig> configs = sdkConfigData.h5PreloadConfigs;
        if (configs == null) {
            return null;
        }

        List<ApkInfo> packages = new ArrayList<>();
        for (PreloadSceneConfig config : configs) {
            if (config == null || config.apkInfos == null) {
                continue;
            }
            for (ApkInfo apkInfo : config.apkInfos) {
                // Binding happens before isValid, so the check sees the scene id and the derived
                // md5 and save path.
                bindPackageInfo(apkInfo, config);
                if (apkInfo.isValid()) {
                    packages.add(apkInfo);
                }
            }
        }

        return packages;
    }

    /**
     * fileName always becomes the scene id; md5 and savePath are replaced only when the package
     * URL is non-empty and its base name is non-empty too.
     */
    private void bindPackageInfo(ApkInfo apkInfo, PreloadSceneConfig config) {
        apkInfo.fileName = config.sceneId;
        if (!TextUtils.isEmpty(apkInfo.packageUrl)) {
            String md5 = WebCacheFiles.getUrlBaseName(apkInfo.packageUrl);
            if (!TextUtils.isEmpty(md5)) {
                apkInfo.md5 = md5;
                apkInfo.savePath = WebCacheFiles.getCachePathWithSuffix(mContext, md5);
            }
        }
    }

    @Nullable
    public final WebResourceResponse shouldInterceptRequest(String url, String pageUrl) {
        if (!mHasInit) {
            return null;
        }

        final String packageName = WebCacheFiles.getUrlQueryParam(url);
        if (!TextUtils.isEmpty(packageName)) {
            WebViewReporter.recordResourceStart(pageUrl, packageName, url);
            WebResourceResponse response = loadResponse(packageName, url);
            WebViewReporter.recordResourceEnd(pageUrl, packageName, url);
            return response;
        } else {
            return findLoadedResponse(url);
        }
    }

    /**
     * Reports status 1 with the elapsed time on a hit, and status 2 with the miss reason from
     * messageHolder on a miss. Any Throwable is reported as status 2 with its stack trace and
     * yields null, so the WebView falls back to the network.
     */
    private WebResourceResponse loadResponse(final String packageName, final String url) {
        long startTime = System.currentTimeMillis();
        try {
            WebViewReporter.MessageHolder messageHolder = new WebViewReporter.MessageHolder();
            // Appended on every call, before the lookup, so later requests without a package
            // parameter also try this package.
            readyUrls.add(packageName);
            WebResourceResponse response = loadPackageResponse(packageName, url, messageHolder, false);
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (response != null) {
                Log2.debug(StringDecoder.decode(new byte[]{}, 116),
                        StringDecoder.decode(new byte[]{}, 205) + costTime + StringCipher.decode(new byte[]{}, 98) + url);
                WebViewReporter.reportHybridLoad(url, packageName, 1, "", costTime);
            } else {
                Log2.debug(StringDecoder.decode(new byte[]{}, 128),
                        StringCipher.decode(new byte[]{}, 176) + messageHolder.msg + StringDecoder.decode(new byte[]{}, 192) + url);
                WebViewReporter.reportHybridLoad(url, packageName, 2, messageHolder.msg, costTime);
            }
            return response;
        } catch (Throwable throwable) {
            Log2.printStackTraceOnly(throwable);
            long costTime = System.currentTimeMillis() - startTime;
            WebViewReporter.reportHybridLoad(url, packageName, 2,
                    StringDecoder.decode(new byte[]{}, 216) + LogManager.getStackTraceString(throwable), costTime);
            return null;
        }
    }

    /**
     * Synchronized with the mHasInit check, so concurrent callers cannot start the background task
     * twice.
     */
    public final synchronized void init(final Context context) {
        if (mHasInit || context == null) {
            return;
        }
        // Keeps the application context for later use; the passed context is only used to locate
        // the cache file in loadCache.
        mContext = ServiceProvider.getAppContext();
        mHasInit = true;

        TaskExecutor.execute(new Task() {
            @Override
            public void doTask() {
                try {
                    // When this config item is not positive, preloading is skipped for the
                    // process; mHasInit is already true, so init will not retry.
                    if (!SdkConfigHelper.isIntConfigPositive(SdkConfigs.h5PreloadItem)) {
                        return;
                    }

                    initTime = System.currentTimeMillis();
                    // Restores the saved list so readyUrls is usable before the asynchronous
                    // preload task runs.
                    loadCache(context);
                    preloadCachedPackages();

                    // Registered only after the first preload pass has been scheduled.
                    NetworkMonitor.getInstance().registerListener(mContext, networkListener);
                } catch (Throwable throwable) {
                    ServiceProvider.get(ExceptionGatherer.class).gatherException(throwable);
                }
            }
        });
    }

    public final long getInitTime() {
        return initTime;
    }

    /**
     * Tries each ready name in list order with exists set to true, and the first non-null response
     * wins. The preloadPackages lock is held for the whole scan, so saves and loads wait; a name
     * missing from the downloaded list may still schedule a download through loadPackageResponse.
     */
    private WebResourceResponse findLoadedResponse(final String url) {
        try {
            WebViewReporter.MessageHolder messageHolder = new WebViewReporter.MessageHolder();
            synchronized (preloadPackages) {
                for (String name : readyUrls) {
                    WebResourceResponse response = loadPackageResponse(name, url, messageHolder, true);
                    if (response != null) {
                        return response;
                    }
                }
                return null;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }
    }

    /**
     * Linear match on fileName; returns null for an empty name or an empty list.
     */
    private ApkInfo findCachedPackage(String name) {
        synchronized (preloadPackages) {
            if (TextUtils.isEmpty(name) || preloadPackages.size() <= 0) {
                return null;
            }

            for (ApkInfo apkInfo : preloadPackages) {
                if (TextUtils.equals(name, apkInfo.fileName)) {
                    return apkInfo;
                }
            }
        }

        return null;
    }

    @Nullable
    private ApkInfo findConfigPackage(String name) {
        // Parses the config again on every call, so a lookup reflects the current config data.
        List<ApkInfo> apkInfoList = parseConfigPackages();
        if (apkInfoList == null || apkInfoList.isEmpty()) {
            return null;
        }

        for (ApkInfo apkInfo : apkInfoList) {
            if (ObjectUtils.isEquals(name, apkInfo.fileName)) {
                return apkInfo;
            }
        }

        return null;
    }

    /**
     * Two-stage lookup: a package already downloaded is passed to WebResourceLoader with the
     * exists flag unchanged. Otherwise the config is searched: a config match schedules a download
     * and records its loadType in the message, no match records a different message, and either
     * way the current request gets null.
     */
    private WebResourceResponse loadPackageResponse(@NonNull String packageName, String url,
                                                    WebViewReporter.MessageHolder messageHolder, boolean exists) {
        // 已下载セット
        ApkInfo downloadedPackageInfo = findCachedPackage(packageName);
        if (downloadedPackageInfo == null) {
            // 配置接口全量セット
            ApkInfo configApkInfo = findConfigPackage(packageName);
            if (configApkInfo == null) {
                messageHolder.msg = StringCipher.decode(new byte[]{}, 183);
            } else {
                messageHolder.msg = StringDecoder.decode(new byte[]{}, 210) + configApkInfo.loadType;
                // The download is asynchronous, so only later requests can be served from this
                // package.
                preloadPackage(configApkInfo);
            }
            return null;
        }

        return WebResourceLoader.loadResponse(mContext, url, downloadedPackageInfo, messageHolder, exists);
    }

    private void preloadPackage(@NonNull final ApkInfo apkInfo) {
        TaskExecutor.execute(new Task() {
            @Override
            public void doTask() {
                // Work runs on the executor so the WebView thread is not blocked by the download
                // setup.
                if (apkInfo != null) {
                    preparePackage(apkInfo);
                }
            }
        });
    }

    private void preparePackage(@NonNull final ApkInfo apkInfo) {
        // Skips a scene that onStart has already marked as loading.
        if (loadingScenes.contains(apkInfo.fileName)) {
            return;
        }

        if (TextUtils.isEmpty(apkInfo.packageUrl)) {
            return;
        }

        PackageDownloader.startDownload(apkInfo, new PackageDownloader.DownloadListener2() {
            @Override
            public void onStart(@NonNull ApkInfo info) {
                loadingScenes.add(info.fileName);
                Log2.debug(StringDecoder.decode(new byte[]{}, 72), StringDecoder.decode(new byte[]{}, 146) + info.toString());
            }

            @Override
            public void onSuccess(@NonNull ApkInfo apkInfo) {
                Log2.debug(StringCipher.decode(new byte[]{}, 142), StringDecoder.decode(new byte[]{}, 201) + apkInfo.toString());
                // Only a package that passes verification joins the downloaded list; a failed one
                // is still cleared from loadingScenes below, so a later pass can retry it.
                if (PackageVerifier.verify(mContext, apkInfo)) {
                    Log2.debug(StringDecoder.decode(new byte[]{}, 33), StringDecoder.decode(new byte[]{}, 74) + apkInfo.toString());

                    preloadPackages.add(apkInfo);
                    // Rewrites the cache file and rebuilds readyUrls so the new package is served
                    // straight away.
                    saveCache(mContext);
                    WebViewReporter.reportLoadState(apkInfo, 4);
                }

                // Cleared whether or not verification passed.
                loadingScenes.remove(apkInfo.fileName);
            }

            @Override
            public void onFailure(@NonNull ApkInfo apkInfo) {
                Log2.debug(StringDecoder.decode(new byte[]{}, 206), StringDecoder.decode(new byte[]{}, 167) + apkInfo.toString());
                loadingScenes.remove(apkInfo.fileName);
            }
        });
    }

    /**
     * Overwrites the cache file with the whole list as a JSON array. A write failure is only
     * logged, and readyUrls is still rebuilt from memory, so the in-memory state stays current
     * even if the file does not.
     */
    private void saveCache(@NonNull Context context) {
        synchronized (preloadPackages) {
            FileOutputStream fileOutputStream = null;
            try {
                File file = WebCacheFiles.getCacheFile(context);
                String data = JsonUtils.toJsonArray(preloadPackages).toString();
                fileOutputStream = new FileOutputStream(file);
                fileOutputStream.write(data.getBytes());
            } catch (Exception e) {
                Log2.error(StringDecoder.decode(new byte[]{}, 151), StringCipher.decode(new byte[]{}, 47));
            } finally {
                IoUtils.closeQuietly(fileOutputStream);
            }

            updateReadyUrls();
        }
    }

    /**
     * Lists only packages whose installed flag is set; callers hold the preloadPackages lock.
     */
    private void updateReadyUrls() {
        readyUrls.clear();
        for (ApkInfo apkInfo : preloadPackages) {
            if (apkInfo.installed) {
                readyUrls.add(apkInfo.fileName);
            }
        }
    }

    /**
     * Replaces the in-memory list only when reading produced a list, so a read exception keeps the
     * previous contents. Entries whose cache subdirectory is gone are then dropped, and readyUrls
     * is rebuilt from the installed flags.
     */
    private void loadCache(@NonNull Context context) {
        synchronized (preloadPackages) {
            List<ApkInfo> resultList = null;
            FileInputStream fileInputStream = null;
            try {
                File file = WebCacheFiles.getCacheFile(context);
                if (PrefsReader.fileExists(file)) {
                    fileInputStream = new FileInputStream(file);
                    String json = StreamUtils.readString(new InputStreamReader(fileInputStream));

                    resultList = parseJsonPackages(json, new ConfigFactory() {
                        @Override
                        public JsonModel createInstance() {
                            return new ApkInfo();
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                IoUtils.closeQuietly(fileInputStream);
            }
            // Null when the file is missing or reading failed; an empty file parses to an empty
            // list and clears the packages.
            if (resultList != null) {
                preloadPackages.clear();
                preloadPackages.addAll(resultList);
            }

            readyUrls.clear();
            for (ApkInfo apkInfo : preloadPackages) {
                String cachePath = WebCacheFiles.getCacheSubPath(mContext, apkInfo.md5);
                boolean fileExists = PrefsReader.pathExists(cachePath);
                if (!fileExists) {
                    // A CopyOnWriteArrayList iterator walks a snapshot, so removing during the
                    // loop neither throws nor skips elements.
                    preloadPackages.remove(apkInfo);
                }
                if (apkInfo.installed) {
                    readyUrls.add(apkInfo.fileName);
                }
            }
        }
    }

    @Deprecated
    private static List<ApkInfo> parseJsonPackages(String data, @NonNull ConfigFactory<ApkInfo> factory) {
        List<ApkInfo> packageList = new ArrayList<>();
        if (TextUtils.isEmpty(data)) {
            return packageList;
        }

        try {
            JSONArray jsonArray = new JSONArray(data);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ApkInfo apkInfo = (ApkInfo) factory.createInstance();
                apkInfo.parseJson(jsonObject);

                packageList.add(apkInfo);
            }
        } catch (Throwable ignored) {
        }
        return packageList;
    }

    /**
     * Gated by isPreloadEnabled, then runs on the executor: prune the cache against the config,
     * then download what is still missing. Only packageType 1 is handled; loadType 1 always
     * downloads, loadType 2 only on Wi-Fi, and other load types are skipped. For example, on
     * mobile data, a scene with loadType 1 downloads and one with loadType 2 waits for Wi-Fi.
     */
    public final void preloadCachedPackages() {
        if (!SdkConfigHelper.isPreloadEnabled()) {
            return;
        }

        TaskExecutor.execute(new Task() {
            @Override
            public void doTask() {
                try {
                    List<ApkInfo> configList = parseConfigPackages();
                    if (configList == null || configList.isEmpty()) {
                        return;
                    }

                    // Removes already-present packages from configList, so the loop below only
                    // downloads missing ones; configList is a fresh list, so changing it is
                    // allowed.
                    pruneCache(configList);
                    for (ApkInfo info : configList) {
                        if (info.packageType != 1) {
                            continue;
                        }

                        if (info.loadType == 1) {
                            // Called directly rather than through preloadPackage because this loop
                            // already runs on the executor.
                            preparePackage(info);
                            continue;
                        }

                        if (info.loadType == 2 && NetworkUtils.isWifiConnected(mContext)) {
                            preparePackage(info);
                        }
                    }
                } catch (Throwable throwable) {
                    ServiceProvider.get(ExceptionGatherer.class).gatherException(throwable);
                }
            }
        });
    }

    /**
     * Reloads the cache from disk, then deletes the file and entry of any cached package that
     * configList does not contain. Packages still in the config whose subdirectory exists are
     * removed from configList so they are not downloaded again.
     */
    private void pruneCache(List<ApkInfo> configList) {
        synchronized (preloadPackages) {
            loadCache(mContext);
            for (ApkInfo apkInfo : preloadPackages) {
                if (!configList.contains(apkInfo)) {
                    File file = new File(apkInfo.savePath);
                    PrefsReader.deleteFile(file);
                    preloadPackages.remove(apkInfo);
                    continue;
                }

                // 检测包文件是否都存在
                String cachePath = WebCacheFiles.getCacheSubPath(mContext, apkInfo.md5);
                boolean fileExists = PrefsReader.pathExists(cachePath);
                if (fileExists) {
                    configList.remove(apkInfo);
                }
            }

            // Persists the pruned list and rebuilds readyUrls while still holding the lock.
            saveCache(mContext);
        }
    }
}
