/*
 * Gathers device traits into an ordered key-value map and turns them into one parameter string,
 * alongside a cached browser user agent and a prefix chosen by an enabled flag. On its first call
 * getParams runs fillParams, which gathers ABI, memory, CPU, network, locale, screen, dark-mode
 * and low-memory values from the helpers below; buildParams then joins the entries. Both the map
 * and the user agent are kept per instance, so later calls reuse the values captured first.
 */
package com.kwad.sdk.core.info;

import android.app.ActivityManager;
import android.content.Context;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Debug;
import android.os.LocaleList;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.utils.SystemUtils;
import com.kwad.sdk.utils.DisplayUtils;
import com.kwad.sdk.utils.AbiUtil;
import com.kwad.sdk.view.layout.ViewUtils;

import app.codec.strings.runtime.decoder.StringDecoder;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class DetailedDeviceInfo implements DeviceInfoProvider {
    /**
     * Static and overwritten by every getLanguage call, so all instances share the most recently
     * resolved locale.
     */
    private static Locale locale;
    private String userAgent;
    /**
     * Decides whether getParams prepends its leading string and which value getPrefix returns.
     */
    private boolean enabled = true;
    /**
     * LinkedHashMap keeps insertion order, so keys are serialized in the order fillParams puts
     * them; a repeated put replaces the value but keeps the key's first position.
     */
    private Map<String, String> params = new LinkedHashMap<>();

    private StringBuilder buildParams() {
        // Each entry adds a separator, the key, a second separator and the value, so an empty map
        // yields an empty builder.
        StringBuilder stringBuilder = new StringBuilder();
        for (Map.Entry<String, String> entry : this.params.entrySet()) {
            stringBuilder.append(StringDecoder.decodeString(new byte[]{}, 182));
            stringBuilder.append(entry.getKey());
            stringBuilder.append(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 56));
            stringBuilder.append(entry.getValue());
        }
        return stringBuilder;
    }

    private static String getLanguage() {
        // From API 24 the first entry of the user's locale list is used; older releases use the
        // single default locale.
        if (Build.VERSION.SDK_INT >= 24) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        if (locale == null) {
            locale = Locale.CHINESE;
        }
        return locale.getLanguage();
    }

    // Memory reserve derived from the process PSS.
    private static long getMemoryLimit(long pss) {
        // pss is in kilobytes as Debug.getPss reports it: below 512000 the reserve is a flat
        // 524288000 bytes; one block reserves half and more reserve a third, times 1024. For
        // example, pss 600000 gives 307200000.
        long blocks = pss / 512000;
        if (blocks == 0) {
            return 524288000L;
        }
        return (blocks == 1 ? pss / 2 : pss / 3) * 1024;
    }

    private void fillParams(Context context) {
        this.params.put(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 115), com.mv.bl.StringDecoder.decodeString(new byte[]{}, 175));
        this.params.put(StringDecoder.decodeString(new byte[]{}, 203), com.mv.bl.StringDecoder.decodeString(new byte[]{}, 55));
        int isArm64 = AbiUtil.isArm64(context) ? 1 : 0;
        this.params.put(StringDecoder.decodeString(new byte[]{}, 192), String.valueOf(isArm64));
        // Shifting right by 20 divides by 1048576, putting the total into megabyte units.
        long totalMemory = SystemUtils.getTotalMemory(context) >> 20;
        this.params.put(StringDecoder.decodeString(new byte[]{}, 65), String.valueOf(totalMemory));
        this.params.put(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 236), StringDecoder.decodeString(new byte[]{}, 230));
        this.params.put(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 131), StringDecoder.decodeString(new byte[]{}, 127));
        this.params.put(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 241), StringDecoder.decodeString(new byte[]{}, 119));
        this.params.put(StringDecoder.decodeString(new byte[]{}, 192), String.valueOf(ViewUtils.getDeviceFlag(context)));
        this.params.put(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 232), StringDecoder.decodeString(new byte[]{}, 204));
        this.params.put(StringDecoder.decodeString(new byte[]{}, 129), getNetworkType(context));
        this.params.put(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 225), String.valueOf(getDeviceLevel(context)));
        this.params.put(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 116), String.valueOf(isDarkMode(context)));
        int cpuCount = SystemUtils.getCpuCount(context);
        // 1 only for a core count from 1 to 14; zero, negative or 15 and above give 0.
        int inRange = cpuCount > 0 && cpuCount < 15 ? 1 : 0;
        this.params.put(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 196), String.valueOf(inRange));
        this.params.put(StringDecoder.decodeString(new byte[]{}, 175), getLanguage());
        this.params.put(StringDecoder.decodeString(new byte[]{}, 57), String.valueOf(DisplayUtils.getScreenHeight(context)));
        this.params.put(StringDecoder.decodeString(new byte[]{}, 23), String.valueOf(DisplayUtils.getScreenWidth(context)));
        this.params.put(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 85), String.valueOf(DisplayUtils.getDensityDpi(context)));
        this.params.put(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 93), StringDecoder.decodeString(new byte[]{}, 179));
        this.params.put(StringDecoder.decodeString(new byte[]{}, 191), String.valueOf(isLowMemory(context)));
    }

    private String getUserAgent2(Context context) {
        // A null context yields an empty string and leaves the cache unset, so a later call with a
        // context can still resolve it.
        if (!TextUtils.isEmpty(this.userAgent)) {
            return this.userAgent;
        }
        if (context == null) {
            return "";
        }
        try {
            if (!TextUtils.isEmpty(this.userAgent)) {
                return this.userAgent;
            }
            // API 17 and above ask WebView for its default agent; older releases read a system
            // property. Any exception is logged and the field, possibly still null, is returned.
            if (Build.VERSION.SDK_INT >= 17) {
                this.userAgent = WebSettings.getDefaultUserAgent(context);
            } else {
                this.userAgent = System.getProperty(StringDecoder.decodeString(new byte[]{}, 110));
            }
        } catch (Exception e) {
            Log2.printStackTraceOnly(e);
        }
        return this.userAgent;
    }

    private static String getNetworkType(Context context) {
        if (context == null) {
            return StringDecoder.decodeString(new byte[]{}, 110);
        }
        NetworkInfo activeNetworkInfo = NetworkUtils.getActiveNetworkInfo(context);
        if (activeNetworkInfo == null) {
            return com.mv.bl.StringDecoder.decodeString(new byte[]{}, 197);
        }
        int type = activeNetworkInfo.getType();
        // Type 1 is TYPE_WIFI and other non-mobile types share one label; type 0, TYPE_MOBILE,
        // reports the radio subtype name, falling back to the type name when that is empty.
        if (type != 0) {
            return type != 1 ? StringDecoder.decodeString(new byte[]{}, 74) : StringDecoder.decodeString(new byte[]{}, 63);
        }
        String subtypeName = activeNetworkInfo.getSubtypeName();
        if (TextUtils.isEmpty(subtypeName)) {
            return activeNetworkInfo.getTypeName();
        }
        return subtypeName;
    }

    // 0 for arm64 devices with more than 4 GB of memory, 1 otherwise.
    private static int getDeviceLevel(Context context) {
        long totalMemory = SystemUtils.getTotalMemory(context) >> 20;
        // Uses the same megabyte units as fillParams: an arm64 device with 6144 gives 0, while
        // 4096 or a non-arm64 ABI gives 1.
        int i = AbiUtil.isArm64(context) && totalMemory > 4096 ? 0 : 1;
        return i != 0 ? 1 : 0;
    }

    private static int isDarkMode(Context context) {
        try {
            // Masking with 48 (UI_MODE_NIGHT_MASK) and comparing to 32 (UI_MODE_NIGHT_YES) detects
            // night mode; any failure, including a null context, is logged and gives 0.
            if ((context.getResources().getConfiguration().uiMode & 48) == 32) {
                return 1;
            }
        } catch (Throwable th) {
            Log2.printStackTraceOnly(th);
        }
        return 0;
    }

    // 1 when the system reports low memory or too little memory is left above threshold and reserve.
    private static int isLowMemory(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 40));
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // Free memory must exceed the capped threshold plus the PSS reserve; for example, a
        // threshold of 600000000 caps to 524288000, and with a reserve of 307200000 availMem must
        // exceed 831488000 to report 0.
        return (memoryInfo.lowMemory || memoryInfo.availMem <= capAtLimit(memoryInfo.threshold) + getMemoryLimit((long) Debug.getPss())) ? 1 : 0;
    }

    private static long capAtLimit(long threshold) {
        return threshold > 524288000L ? 524288000L : threshold;
    }

    @Override
    public final String getPrefix() {
        String decodeString = com.mv.bl.StringDecoder.decodeString(new byte[]{}, 2);
        if (this.enabled) {
            decodeString = com.mv.bl.StringDecoder.decodeString(new byte[]{}, 203);
        }
        return decodeString;
    }

    @Override
    public final String getUserAgent(Context context) {
        return getUserAgent2(context);
    }

    @Override
    public final String getParams(Context context) {
        try {
            // If filling throws partway, the entries already put remain and the map is no longer
            // empty, so later calls serialize that partial set without refilling.
            if (this.params.isEmpty()) {
                fillParams(context);
            }
            StringBuilder buildParams = buildParams();
            if (this.enabled) {
                buildParams.insert(0, StringDecoder.decodeString(new byte[]{}, 99));
            }
            return buildParams.toString();
        } catch (Throwable th) {
            // Failures are logged as a warning with their message, and an empty string is returned
            // instead of the error propagating.
            Log2.warn(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 35), new StringBuilder(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 232)).append(th.getMessage()).toString());
            return "";
        }
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
