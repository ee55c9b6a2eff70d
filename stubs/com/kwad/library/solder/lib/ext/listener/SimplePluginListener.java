// Stands in for the Kuaishou ad SDK (not part of this source): the plugin listener under the so loader's names;
// a loaded plugin is reported through onPostLoad.
package com.kwad.library.solder.lib.ext.listener;

import com.kwad.library.plugin.PluginLoader;
import com.kwad.library.solder.lib.ext.PluginListener;
import com.kwad.library.solder.lib.plugin.Plugin2;
import com.kwad.library.solder.lib.plugin.PluginTask;

public class SimplePluginListener extends PluginListener.Adapter {
    public void onPostLoad(PluginTask task, Plugin2 plugin) {}

    @Override
    public void onSuccess(PluginTask task, PluginLoader loader) {
        onPostLoad(task, loader);
    }
}
