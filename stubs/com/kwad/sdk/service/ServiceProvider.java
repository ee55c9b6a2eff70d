// Stands in for the Kuaishou ad SDK (not part of this source): hands out the SDK's services and context.
// A service that nobody registered is made once from its class (the stand-in services answer plainly).
package com.kwad.sdk.service;

import android.content.Context;
import android.util.Log;

import com.kwad.sdk.utils.ReflectionUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceProvider {
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();
    private static volatile Context sContext;

    public static void put(Class<?> type, Object service) {
        SERVICES.put(type, service);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> type) {
        Object service = SERVICES.get(type);
        if (service == null && !type.isInterface()) {
            service = ReflectionUtils.newInstance(type);
            if (service != null) {
                SERVICES.put(type, service);
            }
        }
        return (T) service;
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        if (sContext == null) {
            Context app = ReflectionUtils.getApplicationContext();
            if (app != null) {
                sContext = app;
            }
        }
        return sContext;
    }

    public static Context getAppContext() {
        return getContext();
    }

    public static void reportSdkCaughtException(Throwable e) {
        Log.w("KsAdSDK", "caught", e);
    }
}
