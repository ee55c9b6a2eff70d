// Stands in for the Kuaishou ad SDK (not part of this source): the plugin loader's entry for the offline components;
// it hands the work to SolderManager. Disabling a plugin deletes its stored files.
package com.kwad.library.solder.api;

import android.content.Context;

import com.kwad.library.solder.lib.SolderManager;
import com.kwad.library.solder.lib.config.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginListener;
import com.kwad.library.solder.lib.task.PluginUpdateTask;

public class Solder {
    @SuppressWarnings("unchecked")
    public static void load(Context context, PluginConfig config, PluginListener.Adapter listener) {
        SolderManager.getInstance().load(context, new PluginUpdateTask(config), listener);
    }

    public static void disablePlugin(Context context, String packageName) {
        SolderManager.getInstance().preload(context, packageName);
    }
}
