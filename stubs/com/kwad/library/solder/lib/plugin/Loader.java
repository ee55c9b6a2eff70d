// Stands in for the Kuaishou ad SDK (not part of this source): loads a task's plugin into memory.
package com.kwad.library.solder.lib.plugin;

public interface Loader {
    Plugin2 getLoadedPlugin(String pluginId);
    void loadPlugin(PluginTask task);
}
