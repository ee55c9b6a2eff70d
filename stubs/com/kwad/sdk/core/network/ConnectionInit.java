// Stands in for the Kuaishou ad SDK (not part of this source): the headers every request of the SDK carries.
package com.kwad.sdk.core.network;

import android.webkit.WebSettings;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextService;
import com.kwad.sdk.utils.DeviceUtils;

import java.net.HttpURLConnection;

public final class ConnectionInit {
    public static String getUserAgent() {
        try {
            return WebSettings.getDefaultUserAgent(ServiceProvider.getContext());
        } catch (Throwable e) {
            return System.getProperty("http.agent", "");
        }
    }

    public static String getDeviceId() {
        return DeviceUtils.getDeviceId();
    }

    public static String getAppId() {
        return ServiceProvider.get(ContextService.class).getAppId();
    }

    public static void init(HttpURLConnection connection) {
        connection.setRequestProperty("User-Agent", getUserAgent());
        connection.setRequestProperty("Accept-Language", java.util.Locale.getDefault().toLanguageTag());
    }
}
