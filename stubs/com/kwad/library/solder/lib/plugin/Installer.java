// Stands in for the Kuaishou ad SDK (not part of this source): fetches a task's plugin file; the callback receives it.
package com.kwad.library.solder.lib.plugin;

import com.kwad.library.solder.lib.ext.PluginError;

import java.io.File;

public interface Installer {
    boolean install(PluginTask task);

    void setCallback(Callback callback);

    interface Callback {
        void dispatchFile(PluginTask task, File file) throws PluginError.UpdateError;
    }
}
