// Stands in for the Kuaishou ad SDK (not part of this source): the loader's own listener; it hands each step on to the
// listener of the task it concerns.
package com.kwad.library.solder.lib.ext;

import com.kwad.library.solder.lib.plugin.Plugin2;
import com.kwad.library.solder.lib.plugin.PluginTask;

@SuppressWarnings({"rawtypes", "unchecked"})
public class PluginReporter implements PluginListener {
    private static PluginListener of(Object task) {
        PluginListener l = ((PluginTask) task).getListener();
        return l != null ? l : new DefaultListener();
    }

    @Override public void onDownloading(PluginTask task) { of(task).onDownloading(task); }
    @Override public void onPreUpdate(PluginTask task) { of(task).onPreUpdate(task); }
    @Override public void onPostUpdate(PluginTask task) { of(task).onPostUpdate(task); }
    @Override public void onPreparing(PluginTask task) { of(task).onPreparing(task); }
    @Override public void onInstalled(PluginTask task) { of(task).onInstalled(task); }
    @Override public void onLoaded(PluginTask task, Plugin2 plugin) { of(task).onLoaded(task, plugin); }
    @Override public void onFailed(PluginTask task, PluginError error) { of(task).onFailed(task, error); }
    @Override public void onCanceled(PluginTask task) { of(task).onCanceled(task); }
}
