// Stands in for the Kuaishou ad SDK (not part of this source): the task that fetches and loads a plugin described
// by a PluginConfig as a PluginLoader. A config that names only the plugin (pluginName, url) is keyed and fetched by those.
package com.kwad.library.solder.lib.task;

import com.kwad.library.plugin.PluginLoader;
import com.kwad.library.solder.lib.config.PluginConfig;
import com.kwad.library.solder.lib.plugin.PluginManager;
import com.kwad.library.solder.lib.plugin.PluginTask;
import com.kwad.library.solder.lib.plugin.e;

public class PluginUpdateTask extends PluginTask<PluginLoader> implements e {
    public PluginUpdateTask(PluginConfig config) {
        super(config);
        if (packageName == null) packageName = config.pluginName;
        if (mDownloadUrl == null) mDownloadUrl = config.url;
    }

    @Override
    public PluginLoader createPlugin(String path) {
        return new PluginLoader(path);
    }

    public PluginManager getManager() {
        return getStorage();
    }
}
