// Stands in for the Kuaishou ad SDK (not part of this source): the plugin loader's entry under its short names (a
// thin name of manager.PluginManager): g finds a loaded plugin, a loads one from a short-named config.
package com.kwad.library.solder.a;

import android.content.Context;

import com.kwad.library.plugin.a_2;
import com.kwad.library.solder.lib.c.b;
import com.kwad.library.solder.lib.ext.b.c;
import com.kwad.library.solder.manager.PluginManager;

public class a {
    public static a_2 g(Context context, String pluginId) {
        return PluginManager.getPluginLoader(context, pluginId);
    }

    public static void a(Context context, b config, c listener) {
        config.url = config.aoN;
        config.pluginName = config.aoM;
        config.sign = config.aoP;
        config.extraMap = config.aoS;
        config.dependency = config.aoV;
        PluginManager.loadPlugin(context, config, listener);
    }
}
