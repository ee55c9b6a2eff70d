// Stands in for the Kuaishou ad SDK (not part of this source): what a plugin load task reports, step by step.
package com.kwad.library.solder.lib.ext;

import com.kwad.library.solder.lib.plugin.Plugin2;
import com.kwad.library.solder.lib.plugin.PluginTask;

public interface PluginListener<P extends Plugin2, R extends PluginTask<P>> {
    default void onDownloading(R task) {}
    default void onPreparing(R task) {}
    default void onInstalled(R task) {}
    default void onLoaded(R task, P plugin) {}
    default void onFailed(R task, PluginError error) {}
    default void onCanceled(R task) {}

    class DefaultListener<P extends Plugin2, R extends PluginTask<P>> implements PluginListener<P, R> {
    }
}
