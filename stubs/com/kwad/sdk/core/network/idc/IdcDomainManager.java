// Stands in for the Kuaishou ad SDK (not part of this source): IdcManager under another name.
package com.kwad.sdk.core.network.idc;

public class IdcDomainManager extends IdcManager {
    private static final IdcDomainManager INSTANCE = new IdcDomainManager();

    public static IdcDomainManager getInstance() {
        return INSTANCE;
    }
}
