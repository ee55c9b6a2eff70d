// Stands in for the Kuaishou ad SDK (not part of this source): the plugin loader's entry under the so loader's names
// (a thin name of Solder).
package com.kwad.library.solder.manager;

import android.content.Context;

import com.kwad.library.plugin.PluginLoader;
import com.kwad.library.solder.api.Solder;
import com.kwad.library.solder.lib.SolderManager;
import com.kwad.library.solder.lib.config.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginListener;
import com.kwad.library.solder.lib.plugin.Plugin2;

public class PluginManager {
    public static PluginLoader getPluginLoader(Context context, String pluginId) {
        Plugin2 plugin = SolderManager.getInstance().findPlugin(context, pluginId);
        return plugin instanceof PluginLoader ? (PluginLoader) plugin : null;
    }

    public static void loadPlugin(Context context, PluginConfig config, PluginListener.Adapter listener) {
        Solder.load(context, config, listener);
    }
}
