/*
 * Downloads and loads a native library plugin once per process through PluginManager, and passes
 * the plugin lifecycle events on to the caller's SoLoadListener. load picks the library variant
 * from two inputs: the device ABI and the cached useTkLite flag. It fills a PluginConfig with the
 * source URL, name, version, signature and an extra key/value map, attaches a dependency taken
 * from a named plugin loader, and starts the load. The anonymous listener reports download start,
 * success and failure. The static startTime links those reports: it is set when an update begins
 * and read when it ends.
 */
package com.kwad.components.offline.soload;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.components.offline.api.tk.TkLoggerReporter;
import com.kwad.components.offline.api.tk.model.report.TKDownloadMsg;
import com.kwad.library.plugin.PluginLoader;
import com.kwad.library.solder.lib.config.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.listener.SimplePluginListener;
import com.kwad.library.solder.lib.plugin.Plugin2;
import com.kwad.library.solder.lib.plugin.PluginTask;
import com.kwad.library.solder.lib.task.PluginUpdateTask;
import com.kwad.library.solder.manager.PluginManager;
import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.core.config.SdkConfigs;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.network.idc.IdcDomainManager;
import com.kwad.sdk.utils.AbiUtil;
import com.kwad.sdk.utils.FormatUtil;
import com.mv.bl.StringCipher;

import app.codec.strings.text.decode.StringDecoder;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SoLibLoader {
    // only the first call starts loading
    private static final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * The seven map keys are built once at class initialisation. Each load call writes either the
     * two tk keys or the two non-tk keys, plus the three common keys, so the extra map ends up
     * with at most five entries.
     */
    private static final String nonTkKeyOne = FormatUtil.format(StringCipher.decode(new byte[]{}, 13),
            StringDecoder.decode(new byte[]{}, 246));
    private static final String tkKeyOne = FormatUtil.format(StringCipher.decode(new byte[]{}, 172),
            StringDecoder.decode(new byte[]{}, 110));
    private static final String nonTkKeyTwo = FormatUtil.format(StringDecoder.decode(new byte[]{}, 169),
            StringDecoder.decode(new byte[]{}, 111));
    private static final String tkKeyTwo = FormatUtil.format(StringCipher.decode(new byte[]{}, 78),
            StringCipher.decode(new byte[]{}, 158));
    private static final String commonKeyOne = FormatUtil.format(StringCipher.decode(new byte[]{}, 231),
            StringCipher.decode(new byte[]{}, 173));
    private static final String commonKeyTwo = FormatUtil.format(StringCipher.decode(new byte[]{}, 210),
            StringCipher.decode(new byte[]{}, 170));
    private static final String commonKeyThree = FormatUtil.format(StringCipher.decode(new byte[]{}, 235),
            StringDecoder.decode(new byte[]{}, 115));

    /**
     * Holds the SystemClock.elapsedRealtime value in milliseconds from the latest download start.
     * It stays zero until onDownloadStart runs, and a duration computed before then would equal
     * the time since boot.
     */
    private static long startTime;
    /**
     * A null value means the config flag has not been read yet. The boxed type gives a third state
     * next to true and false.
     */
    private static Boolean useTkLiteCache = null;

    /**
     * Returns the value it stored. onDownloadStart calls it with the current elapsed realtime.
     */
    public static long setStartTime(long time) {
        startTime = time;
        return startTime;
    }

    public static void load(Context context, @NonNull SoLoadListener listener) {
        // The flag is only ever set to true in this class. After the first call, whether that load
        // succeeds or fails, later calls return here without loading and without calling their
        // listener.
        if (loading.get()) {
            return;
        }
        loading.set(true);
        String sourceUrl;
        String pluginName, sign;
        HashMap<String, String> awMap = new HashMap<>();
        // The flag is read once so that the URL, name, signature, map entries and version in this
        // call all come from the same variant.
        boolean useTkLite = SoLibLoader.useTkLite();
        // the library files differ between arm64 and other ABIs
        if (AbiUtil.isArm64(context)) {
            // A URL from the SDK config takes priority. Only when it is null or empty does the
            // built-in URL for the chosen variant apply.
            sourceUrl = SdkConfigHelper.getStringSetting34();
            if (TextUtils.isEmpty(sourceUrl)) {
                sourceUrl = useTkLite ?
                        StringCipher.decode(new byte[]{}, 75) :
                        StringDecoder.decode(new byte[]{}, 234);
            }
            pluginName =
                    useTkLite ? StringCipher.decode(new byte[]{}, 79) : StringCipher.decode(new byte[]{}, 203);
            // The arm64 signature depends on the variant and is later stored in pluginConfig.sign
            // unchanged.
            sign = useTkLite ?
                    StringDecoder.decode(
                            new byte[]{80, 108, 116, 114, 65, 106, 119, 49, 69, 52, 68, 68, 108, 112, 48,
                                    48, 72, 84, 90, 107, 119, 88, 67, 77, 72, 107, 113, 51, 107, 49, 68, 120,
                                    53, 49, 111, 54, 102, 90, 81, 68, 112, 98, 115, 61, 10}, 23
                    ) :
                    StringDecoder.decode(
                            new byte[]{78, 81, 48, 43, 67, 106, 111, 121, 70, 111, 113, 98, 107, 99, 86,
                                    107, 71, 87, 99, 56, 121, 105, 55, 81, 69, 48, 80, 112, 110, 65, 51, 51,
                                    52, 49, 77, 119, 99, 90, 103, 77, 113, 114, 65, 61, 10}, 144
                    );
            // The variant-specific entries go in before the common ones. If a variant key equalled
            // a common key, the common value would overwrite it.
            if (useTkLite) {
                awMap.put(tkKeyOne, StringDecoder.decode(new byte[]{}, 53));
                awMap.put(tkKeyTwo, StringDecoder.decode(new byte[]{}, 175));
            } else {
                awMap.put(nonTkKeyOne, StringDecoder.decode(new byte[]{}, 197));
                awMap.put(nonTkKeyTwo, StringCipher.decode(new byte[]{}, 49));
            }
            awMap.put(commonKeyOne, StringDecoder.decode(new byte[]{}, 170));
            awMap.put(commonKeyTwo, StringCipher.decode(new byte[]{}, 26));
            awMap.put(commonKeyThree, StringDecoder.decode(new byte[]{}, 74));
        } else {
            // The non-arm64 branch follows the arm64 one step for step, but reads a different
            // config setting and uses its own fallback values.
            sourceUrl = SdkConfigHelper.getStringSetting33();
            if (TextUtils.isEmpty(sourceUrl)) {
                sourceUrl = useTkLite ?
                        StringCipher.decode(new byte[]{}, 236) :
                        StringDecoder.decode(new byte[]{}, 126);
            }
            pluginName =
                    useTkLite ? StringDecoder.decode(new byte[]{}, 36) : StringCipher.decode(new byte[]{}, 178);
            sign = useTkLite ? StringDecoder.decode(new byte[]{}, 204) :
                    StringCipher.decode(new byte[]{}, 120);
            if (useTkLite) {
                awMap.put(tkKeyOne, StringDecoder.decode(new byte[]{}, 25));
                awMap.put(tkKeyTwo, StringCipher.decode(new byte[]{}, 80));
            } else {
                awMap.put(nonTkKeyOne,
                        StringDecoder.decode(new byte[]{}, 245));
                awMap.put(nonTkKeyTwo, StringCipher.decode(new byte[]{}, 168));
            }
            awMap.put(commonKeyOne, StringDecoder.decode(new byte[]{}, 35));
            awMap.put(commonKeyTwo, StringDecoder.decode(new byte[]{}, 14));
            awMap.put(commonKeyThree, StringCipher.decode(new byte[]{}, 243));
        }

        PluginConfig pluginConfig = new PluginConfig();
        // Both the config URL and the fallback URL pass through IdcDomainManager.resolve before
        // the config stores the result.
        pluginConfig.url = IdcDomainManager.getInstance().resolve(sourceUrl);
        pluginConfig.enable = true;
        pluginConfig.pluginName = pluginName;
        pluginConfig.version =
                useTkLite ? StringCipher.decode(new byte[]{}, 4) : StringDecoder.decode(new byte[]{}, 70);
        pluginConfig.builtIn = false;
        pluginConfig.sign = sign;
        pluginConfig.extraMap = awMap;
        // The loader is looked up by a fixed name. The instanceof test is false when the lookup
        // returns null, so in that case the config is left without a dependency.
        PluginLoader pluginLoader = PluginManager.getPluginLoader(context,
                StringDecoder.decode(new byte[]{}, 243));
        Log2.debug(StringDecoder.decode(new byte[]{}, 23), StringDecoder.decode(new byte[]{}, 168) + pluginLoader);
        if (pluginLoader instanceof PluginLoader) {
            pluginConfig.dependency = pluginLoader.getDependency();
        }
        // Each callback delegates to a private helper. The casts assume the manager passes a
        // PluginUpdateTask to the error, update and cancel callbacks; any other task type would
        // throw ClassCastException.
        PluginManager.loadPlugin(context, pluginConfig, new SimplePluginListener() {
            @Override
            public final void onPostLoad(PluginTask task, Plugin2 plugin) {
                notifyLoaded();
            }

            @Override
            public final void onError(PluginTask task, PluginError error) {
                notifyFailed((PluginUpdateTask) task, error);
            }

            @Override
            public final void onPostUpdate(PluginTask task) {
                onDownloadEnd((PluginUpdateTask) task);
            }

            @Override
            public final void onPreUpdate(PluginTask task) {
                onDownloadStart((PluginUpdateTask) task);
            }

            // Cancellation only runs the superclass behaviour through onUpdate. The caller's
            // listener gets no call for it.
            @Override
            public final void onCanceled(PluginTask task) {
                onUpdate((PluginUpdateTask) task);
            }

            private void notifyLoaded() {
                listener.onLoaded();
            }

            // The caller hears about every error first. A failure report is sent only when the
            // task state is 1; it carries download state 2, the retry count, and the error code as
            // text for the reason.
            private void notifyFailed(PluginUpdateTask task, PluginError error) {
                listener.onFailed(error.getCode(), error);
                if (task.getState() == 1) {
                    TkLoggerReporter.get().reportTKSODownload(StringDecoder.decode(new byte[]{}, 66),
                            new TKDownloadMsg()
                                    .setRetryCount(task.getRetryCount())
                                    .setErrorReason(String.valueOf(error.getCode()))
                                    .setDownloadState(2)
                                    .toJson()
                    );
                }
            }

            private void onUpdate(PluginUpdateTask task) {
                super.onCanceled(task);
            }

            // The superclass hook runs first, then the caller's listener. The start time is
            // recorded before the start report (download state 0), which carries the retry count
            // and the manager's thread pool core size.
            private void onDownloadStart(PluginUpdateTask task) {
                super.onPreUpdate(task);
                listener.onPreUpdate();
                SoLibLoader.setStartTime(SystemClock.elapsedRealtime());
                TkLoggerReporter.get().reportTKSODownload(StringDecoder.decode(new byte[]{}, 46),
                        new TKDownloadMsg()
                                .setDownloadState(0)
                                .setRetryCount(task.getRetryCount())
                                .setThreadPoolCoreSize(task.getManager().getConfig().getThreadPoolCoreSize())
                                .toJson()
                );
            }

            // Only a task in state 4 produces a success report with download state 1. The download
            // time is now minus startTime: a start at 10000 ms and an end at 12500 ms reports
            // 2500.
            private void onDownloadEnd(PluginUpdateTask task) {
                super.onPostUpdate(task);
                if (task.getState() == 4) {
                    TkLoggerReporter.get().reportTKSODownload(StringDecoder.decode(new byte[]{}, 0),
                            new TKDownloadMsg()
                                    .setRetryCount(task.getRetryCount())
                                    .setDownloadTime(SystemClock.elapsedRealtime() - SoLibLoader.getStartTime())
                                    .setDownloadState(1)
                                    .setThreadPoolCoreSize(task.getManager().getConfig().getThreadPoolCoreSize())
                                    .toJson()
                    );
                }
            }
        });
    }

    /**
     * Returns the negation of boolSetting35, so a false setting selects the tk variant. The first
     * answer is cached for the process, and later changes to that setting do not change which
     * variant loads.
     */
    public static boolean useTkLite() {
        if (useTkLiteCache == null) {
            useTkLiteCache =
                    !SdkConfigHelper.getBooleanConfig(SdkConfigs.boolSetting35);
        }
        return useTkLiteCache;
    }

    /**
     * Read by onDownloadEnd to compute the reported download time.
     */
    public static long getStartTime() {
        return startTime;
    }
}
