// Stands in for the Kuaishou ad SDK (not part of this source): puts the host's class loader behind a plugin's class
// loader; lookups go to the host.
package com.kwad.library.plugin.loader;

import dalvik.system.BaseDexClassLoader;

public class ClassLoaderAdapter extends ClassLoader {
    public ClassLoaderAdapter(BaseDexClassLoader host) {
        super(host);
    }
}
