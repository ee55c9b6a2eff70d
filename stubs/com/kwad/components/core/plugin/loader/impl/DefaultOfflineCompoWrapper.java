// Stand-in for the Kuaishou ad SDK (not part of this source): names the plugin an offline component lives in.
package com.kwad.components.core.plugin.loader.impl;

import com.kwad.components.offline.api.core.api.IOfflineCompoWrapper;

public class DefaultOfflineCompoWrapper implements IOfflineCompoWrapper {
    private final String packageName;

    public DefaultOfflineCompoWrapper(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }
}
