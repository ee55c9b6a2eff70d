// Stands in for the Kuaishou ad SDK (not part of this source): the plugin listener under its short names: a(task,
// plugin) when loaded, a(task, error) when failed.
package com.kwad.library.solder.lib.ext.b;

import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.listener.SimplePluginListener;
import com.kwad.library.solder.lib.plugin.Plugin2;
import com.kwad.library.solder.lib.plugin.PluginTask;
import com.kwad.library.solder.lib.plugin.e;

public abstract class c extends SimplePluginListener {
    public abstract void a(e task, com.kwad.library.solder.lib.a.a plugin);

    public abstract void a(e task, PluginError error);

    @Override
    public void onPostLoad(PluginTask task, Plugin2 plugin) {
        a((e) task, (com.kwad.library.solder.lib.a.a) plugin);
    }

    @Override
    public void onError(PluginTask task, PluginError error) {
        a((e) task, error);
    }
}
