// Stands in for the Kuaishou ad SDK (not part of this source): device identifiers the platform gives to an app.
package com.kwad.sdk.utils;

import android.content.Context;
import android.provider.Settings;

import com.kwad.sdk.service.ServiceProvider;

public class DeviceUtils {
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceId() {
        Context context = ServiceProvider.getContext();
        return context == null ? "" : getAndroidId(context);
    }

    // An app without phone permissions gets neither IMSI nor MAC address.
    public static String getImsi(Context context) {
        return "";
    }

    public static String getMacAddress(Context context) {
        return "";
    }

    // The OAID the SDK saved when it last read one.
    public static String getOaid() {
        Context context = ServiceProvider.getContext();
        return context == null ? "" : PrefsStore.getSavedOaid(context);
    }

    public static boolean isTabletDevice() {
        Context context = ServiceProvider.getContext();
        return context != null && context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
