// Stand-in for the Kuaishou ad SDK (not part of this source): names the plugin an offline component lives in.
package com.kwad.components.offline.api.core.api;

public interface IOfflineCompoWrapper {
    String getPackageName();
}
