// Stands in for the Kuaishou ad SDK (not part of this source): the plugin base under its short name; loading is e().
package com.kwad.library.solder.lib.plugin;

import android.content.Context;

import com.kwad.library.solder.lib.ext.PluginError;

public abstract class a extends Plugin2 {
    public a(String id) {
        super(id);
    }

    @Override
    public void doLoad(Context context, String path) throws PluginError.LoadError {
        e(context, path);
    }

    public abstract void e(Context context, String path) throws PluginError.LoadError;
}
