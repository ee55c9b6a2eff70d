// Stands in for the Kuaishou ad SDK (not part of this source): what a plugin context hands out. No plugin's own
// class loader or resources can be loaded here (no dex on a JVM), so the host's serve; a layout inflater is bound
// to the plugin context, and its theme is made from the theme resource it was given.
package com.kwad.library.plugincontext;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;

public class PluginContextHelper {
    public static ClassLoader wrapClassLoader(ClassLoader classLoader, String pluginPath) {
        return classLoader;
    }

    public static Context wrapApplicationContext(Context context, String pluginPath) {
        return context;
    }

    public static Resources wrapResources(Resources resources, String pluginPath) {
        return resources;
    }

    public static Object wrapSystemService(Object service, String name, Context pluginContext) {
        if (Context.LAYOUT_INFLATER_SERVICE.equals(name) && service instanceof LayoutInflater) {
            return ((LayoutInflater) service).cloneInContext(pluginContext);
        }
        return service;
    }

    public static Resources.Theme wrapTheme(Resources.Theme theme, Resources.Theme cached, int themeResId, String pluginPath) {
        if (theme == null) {
            return cached;
        }
        Resources.Theme pluginTheme = wrapResources(theme.getResources(), pluginPath).newTheme();
        pluginTheme.setTo(theme);
        if (themeResId != 0) {
            pluginTheme.applyStyle(themeResId, true);
        }
        return pluginTheme;
    }
}
