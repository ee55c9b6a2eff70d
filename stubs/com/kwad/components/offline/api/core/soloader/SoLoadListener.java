// Stand-in for the Kuaishou ad SDK (not part of this source): hears how a plugin's native libraries loaded.
package com.kwad.components.offline.api.core.soloader;

import com.kwad.library.solder.lib.ext.PluginError;

public interface SoLoadListener {
    void onLoaded();

    void onFailed(int code, PluginError error);

    default void onPreUpdate() {
    }
}
