// Stands in for the Kuaishou ad SDK (not part of this source): what the SDK knows of its host.
package com.kwad.sdk.service.api;

import android.content.Context;

import com.kwad.sdk.service.ServiceProvider;

public class ContextService {
    public Context getContext() {
        return ServiceProvider.getContext();
    }

    public String getAppId() {
        Context context = getContext();
        return context == null ? "" : context.getPackageName();
    }

    public String getAppName() {
        Context context = getContext();
        return context == null ? "" : String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public String getApiVersion() {
        return "3.3.40";
    }

    public int getApiVersionCode() {
        return 3034000;
    }

    public boolean isDebugEnabled() {
        Context context = getContext();
        return context != null && (context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    // The stand-in loads no plugin and wraps no context.
    public boolean isEnabled() {
        return false;
    }

    public boolean isGrayEnabled() {
        return false;
    }

    public boolean isWrapContextEnabled() {
        return false;
    }
}
