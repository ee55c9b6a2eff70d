// Stands in for the Kuaishou ad SDK (not part of this source): what a plugin load task reports, step by step
// (onPreUpdate/onPostUpdate frame the download of its file, if one is needed).
package com.kwad.library.solder.lib.ext;

import com.kwad.library.plugin.PluginLoader;
import com.kwad.library.solder.lib.plugin.Plugin2;
import com.kwad.library.solder.lib.plugin.PluginTask;

public interface PluginListener<P extends Plugin2, R extends PluginTask<P>> {
    default void onDownloading(R task) {}
    default void onPreUpdate(R task) {}
    default void onPostUpdate(R task) {}
    default void onPreparing(R task) {}
    default void onInstalled(R task) {}
    default void onLoaded(R task, P plugin) {}
    default void onFailed(R task, PluginError error) {}
    default void onCanceled(R task) {}

    class DefaultListener<P extends Plugin2, R extends PluginTask<P>> implements PluginListener<P, R> {
    }

    // The same steps under the names the offline components use: a load starts, its download starts and ends,
    // the file is prepared, the plugin (a PluginLoader) loads or an error ends it; every load ends in onLoadEnd.
    @SuppressWarnings("rawtypes")
    class Adapter implements PluginListener {
        public void onLoadStart(PluginTask task) {}
        public void onStart(PluginTask task) {}
        public void onCompleted(PluginTask task) {}
        public void onPrepared(PluginTask task) {}
        public void onSuccess(PluginTask task, PluginLoader loader) {}
        public void onError(PluginTask task, PluginError error) {}
        public void onLoadEnd(PluginTask task) {}

        @Override public void onDownloading(PluginTask task) { onLoadStart(task); }
        @Override public void onPreUpdate(PluginTask task) { onStart(task); }
        @Override public void onPostUpdate(PluginTask task) { onCompleted(task); }
        @Override public void onPreparing(PluginTask task) { onPrepared(task); }
        @Override public void onLoaded(PluginTask task, Plugin2 plugin) { onSuccess(task, (PluginLoader) plugin); onLoadEnd(task); }
        @Override public void onFailed(PluginTask task, PluginError error) { onError(task, error); onLoadEnd(task); }
        @Override public void onCanceled(PluginTask task) { onLoadEnd(task); }
    }
}
