// Stands in for the Kuaishou ad SDK (not part of this source): the plugin base under its short name; loading is e().
// aof is the plugin's config under the SDK's short names (dex digests, host class loader), set by the SDK's
// short-named loader, which is not part of this source; anZ is the folder its code was unpacked to; anE the settings.
package com.kwad.library.solder.lib.plugin;

import android.content.Context;

import com.kwad.library.solder.lib.c.b;
import com.kwad.library.solder.lib.ext.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;

import java.io.File;

public abstract class a extends Plugin2 {
    public b aof;
    public File anZ;
    public final PluginConfig anE = solderConfig;

    public a(String id) {
        super(id);
    }

    @Override
    public void doLoad(Context context, String path) throws PluginError.LoadError {
        e(context, path);
    }

    public abstract void e(Context context, String path) throws PluginError.LoadError;
}
