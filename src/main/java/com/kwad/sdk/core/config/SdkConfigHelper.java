/*
 * Serves SDK configuration values to the rest of the program. Typed getters read a ConfigItem's
 * current value and fall back to its default, while most methods are thin accessors over one
 * SdkConfigs item, sometimes turning an int into a flag. Loading is lazy: a getConfigValue call
 * made before init finishes loads just that item and queues init on a worker task; init then sets
 * up every item group, runs ConfigManager.loadAll and caches the parsed SdkConfigData. The shared
 * configData is filled from the prefs cache by getConfigData or replaced by setConfigData, and the
 * initialized flag makes init do its work only once.
 */
package com.kwad.sdk.core.config;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.ksad.annotation.invoker.ForInvoker;
import com.kwad.components.ad.common.CommonConfig;
import com.kwad.components.ad.feed.config.FeedConfig;
import com.kwad.components.ad.fullscreen.config.FullscreenConfig;
import com.kwad.components.ad.interstitial.config.InterstitialConfig;
import com.kwad.components.ad.reward.config.RewardConfig;
import com.kwad.components.ad.splashscreen.config.SplashConfig;
import com.kwad.sdk.components.ComponentsRegistry;
import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.core.config.item.BooleanItem;
import com.kwad.sdk.core.config.item.ConfigItem;
import com.kwad.sdk.core.config.item.DoubleItem;
import com.kwad.sdk.core.config.item.IntItem;
import com.kwad.sdk.core.config.item.JsonItem;
import com.kwad.sdk.core.config.item.LongItem;
import com.kwad.sdk.core.config.item.StringItem;
import com.kwad.sdk.core.feature.FeatureSwitch;
import com.kwad.sdk.core.log.KSLoggerUtil;
import com.kwad.sdk.core.network.idc.model.IdcConfig;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.PrefsStore;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;
import com.mv.bl.EncodedStrings;

import app.codec.strings.internal.StringDecoder;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 获取SDK配置的工具类
 */
public final class SdkConfigHelper {

    /**
     * Guards setConfigData and the non-main-thread load in getConfigData; the main-thread load
     * path in getConfigData runs without taking it.
     */
    private static final Object mLock = new Object();
    /**
     * Set to true only as the last step of init, so isLoaded stays false until every loading step
     * has returned, and getConfigValue keeps queuing init tasks until then.
     */
    private static final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Null until the first getConfigData or setConfigData. Volatile, so an object assigned on one
     * thread is seen by lock-free reads on other threads.
     */
    private static volatile SdkConfigData configData;

    /**
     * 根据给定的key,得到config的json字符串对应的 value
     *
     * @param item SdkConfigKey
     * @return SdkConfigKey对应的 value
     */
    public static JSONObject getJsonConfig(JsonItem item) {
        // getConfigValue already substitutes the item's default for a null value, so a null here
        // means the default itself is null.
        final JSONObject value = getConfigValue(item);
        if (value != null) {
            return value;
        } else {
            return item.getDefaultValue();
        }
    }

    public static boolean getBooleanConfig(BooleanItem item) {
        final Boolean value = getConfigValue(item);
        // A null from getConfigValue is replaced by the item's default before the result is
        // unboxed to a primitive; the same pattern is used by the double, int and long getters
        // below.
        return value == null ? item.getDefaultValue() : value;
    }

    public static double getDoubleConfig(DoubleItem item) {
        final Double value = getConfigValue(item);
        return value == null ? item.getDefaultValue() : value;
    }

    public static int getIntConfig(IntItem item) {
        final Integer value = getConfigValue(item);
        return value == null ? item.getDefaultValue() : value;
    }

    public static boolean isIntConfigPositive(IntItem item) {
        final Integer value = getConfigValue(item);
        // Tests the stored value if present, otherwise the default: stored 0 gives false, stored 5
        // gives true, no stored value with default 1 gives true.
        return value != null ? value > 0 : item.getDefaultValue() > 0;
    }

    public static long getLongConfig(LongItem item) {
        final Long value = getConfigValue(item);
        return value == null ? item.getDefaultValue() : value;
    }

    public static String getStringConfig(StringItem item) {
        final String value = getConfigValue(item);
        if (value != null) {
            return value;
        } else {
            return item.getDefaultValue();
        }
    }

    /**
     * Constant result, independent of any configuration item.
     */
    public static boolean isSwitchForcedOn() {
        return false;
    }

    public static boolean isBoolSetting74Enabled() {
        // Goes through getBooleanConfig, so unlike the accessors that call getBooleanValue
        // directly, it can load the item and queue init when configuration is not yet loaded.
        return getBooleanConfig(SdkConfigs.boolSetting74);
    }

    public static boolean isBoolSetting75Disabled() {
        // Inverted: returns true when the stored boolean is false.
        return !SdkConfigs.boolSetting75.getBooleanValue();
    }

    public static boolean isIntSetting77Enabled() {
        // Only exactly 1 counts as enabled; 0, 2 and -1 all return false. The other "== 1"
        // accessors below follow the same rule.
        return SdkConfigs.intSetting77.getIntValue() == 1;
    }

    public static int getIntSetting78() {
        return SdkConfigs.intSetting78.getIntValue();
    }

    public static float getFloatSetting90() {
        return SdkConfigs.floatSetting90.getFloatValue();
    }

    public static float getFloatSetting91() {
        return SdkConfigs.floatSetting91.getFloatValue();
    }

    public static double getFloatSetting92() {
        // The float is unboxed and then widened to double, so 0.5f becomes 0.5.
        return SdkConfigs.floatSetting92.getFloatValue().floatValue();
    }

    // 取值不在 (0, 1] 范围内时使用默认值 0.3
    public static float getFloatSetting89Ratio() {
        float ratio = SdkConfigs.floatSetting89.getFloatValue();
        // Worked cases: 0.25 returns 0.25 and 1.0 returns 1.0, while 0.0 or 1.5 return 0.3. NaN
        // fails both comparisons, so it also yields 0.3.
        return (ratio > 0.0f && ratio <= 1.0f) ? ratio : 0.3f;
    }

    public static boolean isBoolSetting93Enabled() {
        return SdkConfigs.boolSetting93.getBooleanValue();
    }

    public static long getLongSetting103() {
        return SdkConfigs.longSetting103.getLongValue();
    }

    public static boolean isIntSetting105Enabled() {
        return SdkConfigs.intSetting105.getIntValue() == 1;
    }

    public static boolean isIntSetting106Enabled() {
        return SdkConfigs.intSetting106.getIntValue() == 1;
    }

    public static boolean isBoolSetting107Enabled() {
        return SdkConfigs.boolSetting107.getBooleanValue();
    }

    public static boolean isBoolSetting108Enabled() {
        return SdkConfigs.boolSetting108.getBooleanValue();
    }

    public static boolean isIntSetting109Enabled() {
        // The enabled rule comes from the item's own isEnabled, not from a "== 1" comparison here.
        return SdkConfigs.intSetting109.isEnabled();
    }

    public static int getIntSetting110() {
        return SdkConfigs.intSetting110.getIntValue();
    }

    public static IdcConfig getIdcConfig() {
        // Returns the IdcConfig object held by the item rather than a primitive.
        return SdkConfigs.objSetting111.getValue();
    }

    public static int getIntSetting112() {
        return SdkConfigs.intSetting112.getIntValue();
    }

    public static long getLongSetting113() {
        return SdkConfigs.longSetting113.getLongValue();
    }

    public static int getIntSetting114() {
        return SdkConfigs.intSetting114.getIntValue();
    }

    public static boolean isFloatSetting115One() {
        // Exact float equality, so only 1.0f matches; 0.999f returns false.
        return SdkConfigs.floatSetting115.getFloatValue().floatValue() == 1.0f;
    }

    public static boolean isIntSetting116Enabled() {
        return SdkConfigs.intSetting116.isEnabled();
    }

    public static int getIntSetting117() {
        return SdkConfigs.intSetting117.getIntValue();
    }

    public static int getIntSetting118() {
        return SdkConfigs.intSetting118.getIntValue();
    }

    public static boolean isIntSetting119Enabled() {
        return SdkConfigs.intSetting119.isEnabled();
    }

    public static String getStringSetting120() {
        return SdkConfigs.stringSetting120.getValue();
    }

    public static String getStringSetting121() {
        return SdkConfigs.stringSetting121.getValue();
    }

    public static String getStringSetting122() {
        return SdkConfigs.stringSetting122.getValue();
    }

    public static boolean isBoolSetting123Enabled() {
        return SdkConfigs.boolSetting123.getBooleanValue();
    }

    public static boolean isBoolSetting124Enabled() {
        return SdkConfigs.boolSetting124.getBooleanValue();
    }

    public static int getIntSetting125() {
        return SdkConfigs.intSetting125.getIntValue();
    }

    public static int getIntSetting127() {
        return SdkConfigs.intSetting127.getIntValue();
    }

    public static boolean isBoolSetting132Enabled() {
        return SdkConfigs.boolSetting132.getBooleanValue();
    }

    public static int getIntSetting133() {
        return SdkConfigs.intSetting133.getIntValue();
    }

    public static boolean isIntSetting157Enabled() {
        return SdkConfigs.intSetting157.isEnabled();
    }

    public static boolean isIntSetting159Enabled() {
        return SdkConfigs.intSetting159.isEnabled();
    }

    public static boolean isIntSetting160Enabled() {
        return SdkConfigs.intSetting160.isEnabled();
    }

    public static int getObjSetting163Value(String key) {
        // What a key that is absent from the object item returns is decided by the item's getInt.
        return SdkConfigs.objSetting163.getInt(key);
    }

    public static boolean isBoolSetting164Enabled() {
        return SdkConfigs.boolSetting164.getBooleanValue();
    }

    public static int getTKErrorDetailCount() {
        return SdkConfigs.intSetting158.getIntValue();
    }

    public static int getIntSetting165() {
        return SdkConfigs.intSetting165.getIntValue();
    }

    public static int getIntSetting166() {
        return SdkConfigs.intSetting166.getIntValue();
    }

    public static boolean isBoolSetting168Enabled() {
        return SdkConfigs.boolSetting168.getBooleanValue();
    }

    public static int getIntSetting169() {
        return SdkConfigs.intSetting169.getIntValue();
    }

    public static boolean isIntSetting170Mode1Or3() {
        final int mode = SdkConfigs.intSetting170.getIntValue();
        // intSetting170 acts as two bits. Mode 3 satisfies both this check and the next one, 1
        // satisfies only this one, 2 only the next, and 0 neither.
        return mode == 1 || mode == 3;
    }

    public static boolean isIntSetting170Mode2Or3() {
        final int mode = SdkConfigs.intSetting170.getIntValue();
        return mode == 2 || mode == 3;
    }

    public static long getLongSetting171() {
        return SdkConfigs.longSetting171.getLongValue();
    }

    public static String getStringSetting174() {
        return SdkConfigs.objSetting174.getValue();
    }

    public static List<String> getListSetting37() {
        return SdkConfigs.listSetting37.getListValue();
    }

    @NonNull
    public static List<String> getListSetting38() {
        return SdkConfigs.listSetting38.getListValue();
    }

    public static List<String> getListSetting39() {
        return SdkConfigs.listSetting39.getListValue();
    }

    public static int getObjSetting44Value(String key) {
        // A missing key yields null, which maps to 0 here instead of failing on unboxing.
        final Integer value = SdkConfigs.objSetting44.getValue(key);
        return value != null ? value : 0;
    }

    public static int getIntSetting47() {
        return SdkConfigs.intSetting47.getIntValue();
    }

    public static int getIntSetting48() {
        return SdkConfigs.intSetting48.getIntValue();
    }

    public static int getIntSetting49() {
        return SdkConfigs.intSetting49.getIntValue();
    }

    @NonNull
    public static List<String> getTKPreloadMemCacheTemplates() {
        return SdkConfigs.listSetting154.getListValue();
    }

    public static boolean isIntSetting56Enabled() {
        return SdkConfigs.intSetting56.getIntValue() == 1;
    }

    public static boolean isIntSetting55Enabled() {
        return SdkConfigs.intSetting55.getIntValue() == 1;
    }

    public static boolean isIntSetting57Enabled() {
        return SdkConfigs.intSetting57.getIntValue() == 1;
    }

    public static boolean isIntSetting59Enabled() {
        return SdkConfigs.intSetting59.getIntValue() == 1;
    }

    public static boolean isIntSetting60Enabled() {
        return SdkConfigs.intSetting60.getIntValue() == 1;
    }

    // 分钟转换为毫秒
    public static long getIntSetting50Millis() {
        // The long literal forces the multiplication into long arithmetic. 60 minutes gives
        // 3,600,000 ms, and 40,000 minutes gives 2,400,000,000, which would not fit in an int.
        return SdkConfigs.intSetting50.getIntValue() * 60000L;
    }

    public static int getIntSetting67() {
        return SdkConfigs.intSetting67.getIntValue();
    }

    public static boolean isBoolSetting68Enabled() {
        return SdkConfigs.boolSetting68.getBooleanValue();
    }

    public static String getOaid() {
        // The OAID and IMEI getters both read from the same objSetting69 item.
        return SdkConfigs.objSetting69.getOaid();
    }

    public static String getImei() {
        return SdkConfigs.objSetting69.getImei();
    }

    public static boolean isBoolSetting1Enabled() {
        return SdkConfigs.boolSetting1.getBooleanValue();
    }

    public static Long getLongSetting2() {
        // The primitive from getLongValue is boxed into a Long for the caller.
        return SdkConfigs.longSetting2.getLongValue();
    }

    public static int getIntSetting3() {
        return SdkConfigs.intSetting3.getIntValue();
    }

    public static boolean isBoolSetting73Enabled() {
        return getBooleanConfig(SdkConfigs.boolSetting73);
    }

    @WorkerThread
    public static synchronized void init(Context appContext) {
        AtomicBoolean initialized = SdkConfigHelper.initialized;
        if (initialized.get()) {
            return;
        }
        KSLoggerUtil.d(StringDecoder.decode(new byte[]{}, 174),
                EncodedStrings.decode(new byte[]{}, 57));
        // Runs before initConfigs and ConfigManager.loadAll, so whatever both of them set up is in
        // place when loading starts.
        SdkConfigs.init();
        initConfigs();
        ConfigManager.loadAll(appContext);

        // The return value is discarded; the call only fills configData from the prefs cache if it
        // is still null.
        getConfigData();
        // Set last, so isLoaded reports true only after every step above has returned without
        // throwing.
        initialized.set(true);
    }

    @ForInvoker(methodId = "initConfigList")
    private static void initConfigs() {
        CommonConfig.init();
        FeedConfig.init();
        FullscreenConfig.init();
        InterstitialConfig.init();
        RewardConfig.init();
        SplashConfig.init();
    }

    public static boolean isLoaded() {
        // True only after a complete init run; getConfigValue uses it to decide whether to load a
        // single item and schedule init.
        return initialized.get();
    }

    public static boolean isIntSetting8Enabled() {
        ComponentsRegistry.get(DevelopMangerComponents.class);
        return SdkConfigs.intSetting8.getIntValue() == 1;
    }

    public static boolean isIntSetting9Enabled() {
        return SdkConfigs.intSetting9.getIntValue() == 1;
    }

    public static int getIntSetting10() {
        return SdkConfigs.intSetting10.getIntValue();
    }

    public static boolean isIntSetting11Enabled() {
        return SdkConfigs.intSetting11.getIntValue() == 1;
    }

    public static int getIntSetting12() {
        return SdkConfigs.intSetting12.getIntValue();
    }

    public static boolean isIntSetting13Enabled() {
        return SdkConfigs.intSetting13.getIntValue() == 1;
    }

    public static int getIntSetting14() {
        return SdkConfigs.intSetting14.getIntValue();
    }

    public static int getIntSetting15() {
        return SdkConfigs.intSetting15.getIntValue();
    }

    public static boolean isIntSetting15Mode2() {
        // Only mode 2 matches; the raw value is also available from getIntSetting15.
        return SdkConfigs.intSetting15.getIntValue() == 2;
    }

    public static int getIntSetting16() {
        return SdkConfigs.intSetting16.getIntValue();
    }

    public static boolean isIntSetting17Positive() {
        return SdkConfigs.intSetting17.getIntValue() > 0;
    }

    public static long getLongSetting19() {
        return SdkConfigs.longSetting19.getLongValue();
    }

    public static long getLongSetting20() {
        return SdkConfigs.longSetting20.getLongValue();
    }

    public static boolean isIntSetting21Positive() {
        return SdkConfigs.intSetting21.getIntValue() > 0;
    }

    public static int getIntSetting21() {
        return SdkConfigs.intSetting21.getIntValue();
    }

    public static boolean isIntSetting22Enabled() {
        return SdkConfigs.intSetting22.getIntValue() == 1;
    }

    public static boolean isIntSetting23Enabled() {
        return SdkConfigs.intSetting23.getIntValue() == 1;
    }

    public static boolean isIntSetting24Enabled() {
        return SdkConfigs.intSetting24.getIntValue() == 1;
    }

    @Deprecated
    public static int getIntSetting26() {
        return SdkConfigs.intSetting26.getIntValue();
    }

    public static int getIntSetting25() {
        return SdkConfigs.intSetting25.getIntValue();
    }

    public static boolean isBoolSetting27Enabled() {
        return SdkConfigs.boolSetting27.getBooleanValue();
    }

    public static boolean isFlagSet(long flag) {
        // Bitmask test against the stored long. With a stored value of 6 (binary 110), flag 2
        // gives 2 & 6 = 2 and returns true, while flag 1 gives 0 and returns false. Flag 0 always
        // returns false.
        return (flag & SdkConfigs.longSetting28.getLongValue()) != 0;
    }

    public static String getStringSetting33() {
        return SdkConfigs.stringSetting33.getValue();
    }

    public static String getStringSetting34() {
        return SdkConfigs.stringSetting34.getValue();
    }

    @NonNull
    public static SdkConfigData getConfigData() {
        // Lock-free fast path through the volatile read once the data has been cached.
        if (configData != null) {
            return configData;
        }
        if (Looper.getMainLooper() == Looper.myLooper()) {
            // 主线程首次调用时直接读取本地缓存配置
            KSLoggerUtil.d(EncodedStrings.decode(new byte[]{}, 108),
                    EncodedStrings.decode(new byte[]{}, 83));
            // This path loads without taking mLock, so the main thread never waits behind a worker
            // thread that holds the lock.
            configData = loadConfigData();
        } else {
            synchronized (mLock) {
                // Rechecked under the lock because another thread may have stored data while this
                // one waited.
                if (configData != null) {
                    return configData;
                }
                // loadConfigData also stores its result in configData, so later calls take the
                // fast path.
                return loadConfigData();
            }
        }
        // Reached only after the main-thread branch has assigned configData.
        return configData;
    }

    public static void setConfigData(@NonNull SdkConfigData newConfig) {
        synchronized (mLock) {
            // Replaces the cached object; later getConfigData calls return it immediately through
            // the fast path.
            configData = newConfig;
        }
    }

    private static SdkConfigData loadConfigData() {
        // Created before reading the cache, so callers get a non-null object even when the cache
        // is empty or fails to parse. Its fields then keep the constructor defaults.
        final SdkConfigData data = new SdkConfigData();
        final String sdkConfig = PrefsStore.getConfigCache(ServiceProvider.getContext());
        // TextUtils.isEmpty treats both null and "" as empty, so a missing cache skips parsing and
        // only logs.
        if (!TextUtils.isEmpty(sdkConfig)) {
            try {
                final JSONObject jsonObject = new JSONObject(sdkConfig);
                data.parseJson(jsonObject);
            } catch (Exception e) {
                // JSON syntax errors and exceptions from parseJson are logged and swallowed. If
                // parseJson throws partway through, the object may be only partly filled.
                KSLoggerUtil.printStackTrace(e);
            }
        } else {
            KSLoggerUtil.d(StringDecoder.decode(new byte[]{}, 85),
                    StringDecoder.decode(new byte[]{}, 118));
        }
        // Every path through this method leaves configData non-null, replacing whatever it held
        // before.
        configData = data;
        return configData;
    }

    // 配置尚未加载时先读取单项配置, 并在子线程中完成完整初始化
    public static <T> T getConfigValue(@NonNull ConfigItem<T> item) {
        // Until init completes, every call loads its own item and queues a fresh init task. The
        // extra tasks return early once the flag is set.
        if (!isLoaded()) {
            final Context context = ServiceProvider.getContext();
            // Loading this one item first lets an early caller see its stored value rather than
            // only the default.
            ConfigManager.loadItem(context, item);
            TaskExecutor.execute(new Task() {
                @Override
                public final void doTask() {
                    SdkConfigHelper.init(context);
                }
            });
        }
        // A null value, whether unloaded or absent, falls back to the item's default, which can
        // itself be null.
        final T value = item.getValue();
        if (value != null) {
            return value;
        }
        return item.getDefaultValue();
    }

    public static int getGoodIdcThresholdMs() {
        // Falls back to 200 ms while no SdkConfigData is cached. Unlike getConfigData, it never
        // triggers a load.
        return configData != null ? configData.goodIdcThresholdMs : 200;
    }

    public static boolean isCoreFeatureEnabled() {
        return FeatureSwitch.isEnabled();
    }

    public static String getLogObiwanData() {
        return SdkConfigs.objSetting102.getValue();
    }

    public static boolean isBoolSetting96Enabled() {
        return SdkConfigs.boolSetting96.getBooleanValue();
    }

    public static boolean isBoolSetting97Enabled() {
        return SdkConfigs.boolSetting97.getBooleanValue();
    }

    public static boolean isIntSetting98Positive() {
        return SdkConfigs.intSetting98.getIntValue() > 0;
    }

    public static boolean isIntSetting81Enabled() {
        return SdkConfigs.intSetting81.getIntValue() == 1;
    }

    public static boolean isBoolSetting82Enabled() {
        return SdkConfigs.boolSetting82.getBooleanValue();
    }

    public static String getUserAgent() {
        // Returns the string item's value as the item provides it; no default is applied here.
        return SdkConfigs.stringSetting83.getValue();
    }

    public static boolean isIntSetting84Enabled() {
        return SdkConfigs.intSetting84.getIntValue() == 1;
    }

    public static int getIntSetting85() {
        return SdkConfigs.intSetting85.getIntValue();
    }

    public static int getIntSetting86() {
        return SdkConfigs.intSetting86.getIntValue();
    }

    public static boolean isIntSetting87Enabled() {
        return SdkConfigs.intSetting87.getIntValue() == 1;
    }

    public static boolean isBoolSetting88Enabled() {
        return SdkConfigs.boolSetting88.getBooleanValue();
    }

    public static boolean isBoolSetting130Enabled() {
        return SdkConfigs.boolSetting130.getBooleanValue();
    }

    public static boolean isBoolSetting145Enabled() {
        return SdkConfigs.boolSetting145.getBooleanValue();
    }

    public static boolean isIntSetting149Enabled() {
        return SdkConfigs.intSetting149.isEnabled();
    }

    public static int getCarouselInterval() {
        return SdkConfigs.carouselInterval.getIntValue();
    }

    public static List<String> getConfigHostKeywords() {
        return SdkConfigs.configHostKeywords.getListValue();
    }

    public static int getDefaultTaskTarget() {
        return SdkConfigs.defaultTaskTarget.getIntValue();
    }

    public static int getMaxShowCount() {
        return SdkConfigs.maxShowCount.getIntValue();
    }

    public static int getShowIntervalHours() {
        return SdkConfigs.showIntervalHours.getIntValue();
    }

    public static int getOpenNsTaskCount() {
        return SdkConfigs.openNsTaskCount.getIntValue();
    }

    public static int getRewardLandPageSeconds() {
        return SdkConfigs.rewardLandPageSeconds.getIntValue();
    }

    public static int getSmallAppJumpCheckDelay() {
        return SdkConfigs.smallAppJumpCheckDelay.getIntValue();
    }

    public static int getTemplateCacheSwitch() {
        return SdkConfigs.templateCacheSwitch.getIntValue();
    }

    public static int getVideoCacheMode() {
        return SdkConfigs.videoCacheMode.getIntValue();
    }

    public static int getVideoPreloadSize() {
        return SdkConfigs.videoPreloadSize.getIntValue();
    }

    public static float getVisibleRatio() {
        return SdkConfigs.visibleRatio.getFloatValue();
    }

    public static boolean isCacheDedupEnabled() {
        return SdkConfigs.cacheDedupEnabled.getBooleanValue();
    }

    public static boolean isMaterialCacheOptional() {
        return SdkConfigs.materialCacheOptional.getBooleanValue();
    }

    public static boolean isPlayableRewardCallbackEnabled() {
        return SdkConfigs.playableRewardCallbackEnabled.getBooleanValue();
    }

    public static boolean isPreloadEnabled() {
        return SdkConfigs.preloadEnabled.getBooleanValue();
    }

    public static boolean isVisibleCheckDisabled() {
        return SdkConfigs.visibleCheckDisabled.getBooleanValue();
    }

    public static boolean shouldAlwaysReturnOaid() {
        // Reads the boolean item directly. Like the other direct accessors, it does not go through
        // getConfigValue and so never queues init.
        return SdkConfigs.alwaysReturnOaid.getBooleanValue();
    }
}
