// Stands in for the Kuaishou ad SDK (not part of this source): wraps the application context for the SDK's
// plugin. The stand-in loads no plugin, so it wraps nothing and hands contexts, class loaders and themes back.
package com.kwad.sdk.appcontext;

import android.content.Context;
import android.content.res.Resources;

public final class AppContextWrapper {
    private static boolean dynamicLoadEnabled;

    public static boolean isEnabled() {
        return dynamicLoadEnabled;
    }

    public static void setDynamicLoadEnabled(boolean enabled) {
        dynamicLoadEnabled = enabled;
    }

    public static Context wrapContextIfNeed(Context context) {
        return context;
    }

    public static Context unwrap(Context context) {
        return context instanceof ContextDelegate ? ((ContextDelegate) context).getDelegatedContext() : context;
    }

    public static Context toApplicationContext(Context context) {
        return context == null ? null : context.getApplicationContext();
    }

    public static ClassLoader replaceExternalClassLoader(ClassLoader loader) {
        return loader;
    }

    public static Resources.Theme replaceTheme(Resources.Theme base, Resources.Theme cached, int themeResId) {
        return base;
    }
}
