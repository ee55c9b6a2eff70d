// Stands in for the Kuaishou ad SDK (not part of this source): the parts of the plugin loader a task reaches.
package com.kwad.library.solder.lib.plugin;

import com.kwad.library.solder.lib.ext.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginListener;

public interface PluginManager {
    PluginConfig getExecutor();
    Loader getLoader();
    Installer getInstaller();
    PluginInstaller getDownloader();
    PluginListener getListener();

    // the loader's settings, under the names its callers use
    default PluginConfig getSettings() { return getExecutor(); }
    default PluginConfig getConfig() { return getExecutor(); }
}
