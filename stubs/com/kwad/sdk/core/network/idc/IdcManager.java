// Stands in for the Kuaishou ad SDK (not part of this source): picks the server domain for a URL. The stand-in
// has no other domains, so a URL stays as it is.
package com.kwad.sdk.core.network.idc;

public class IdcManager {
    private static final IdcManager INSTANCE = new IdcManager();

    public static IdcManager getInstance() {
        return INSTANCE;
    }

    public String resolveUrl(String url) {
        return url;
    }

    public String resolve(String url) {
        return resolveUrl(url);
    }
}
