// Stands in for the Kuaishou ad SDK (not part of this source): hands the app's activity lifecycle to SDK listeners.
package com.kwad.sdk.core.c;

import android.app.Application;
import android.content.Context;

import com.kwad.sdk.service.ServiceProvider;

public class b {
    private static final b INSTANCE = new b();

    public static b Gu() {
        return INSTANCE;
    }

    public static void a(d listener) {
        Context context = ServiceProvider.getContext();
        if (context != null && context.getApplicationContext() instanceof Application) {
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(listener);
        }
    }
}
