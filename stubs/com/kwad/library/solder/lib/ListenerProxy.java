// Stands in for the Kuaishou ad SDK (not part of this source): a task's listener that passes each step to the caller's
// listener (or a default one); a failure goes through onFail.
package com.kwad.library.solder.lib;

import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.PluginListener;
import com.kwad.library.solder.lib.plugin.Plugin2;
import com.kwad.library.solder.lib.plugin.PluginTask;

public class ListenerProxy<P extends Plugin2, R extends PluginTask<P>> implements PluginListener<P, R> {
    private final PluginListener<P, R> target;

    public ListenerProxy(PluginListener<P, R> listener, PluginListener<P, R> fallback) {
        this.target = listener != null ? listener : fallback;
    }

    public void onFail(R task, PluginError error) { target.onFailed(task, error); }

    @Override public void onDownloading(R task) { target.onDownloading(task); }
    @Override public void onPreUpdate(R task) { target.onPreUpdate(task); }
    @Override public void onPostUpdate(R task) { target.onPostUpdate(task); }
    @Override public void onPreparing(R task) { target.onPreparing(task); }
    @Override public void onInstalled(R task) { target.onInstalled(task); }
    @Override public void onLoaded(R task, P plugin) { target.onLoaded(task, plugin); }
    @Override public void onFailed(R task, PluginError error) { onFail(task, error); }
    @Override public void onCanceled(R task) { target.onCanceled(task); }
}
