// Stands in for the Kuaishou ad SDK (not part of this source): the base of a plugin that brings code. Loading checks the
// file (g) and names the folder for its native libraries next to it; the subclass makes the class loader, which is
// what plugins that depend on this one are given.
package com.kwad.library.solder.lib;

import android.content.Context;

import com.kwad.library.plugin.a_2;
import com.kwad.library.solder.lib.ext.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;

import java.io.File;

public abstract class DexPluginLoader extends g implements a_2, com.kwad.library.solder.lib.a.a {
    protected final PluginConfig pluginInfo = solderConfig;

    public DexPluginLoader(String pluginName) {
        super(pluginName);
    }

    @Override
    public void doLoad(Context context, String path) throws PluginError.LoadError {
        super.doLoad(context, path);
        pluginFile = new File(new File(path).getParentFile(), "lib");
    }

    public abstract ClassLoader getPluginClassLoader();

    public ClassLoader getDependency() {
        return getPluginClassLoader();
    }

    @Override
    public ClassLoader yV() {
        return getDependency();
    }
}
