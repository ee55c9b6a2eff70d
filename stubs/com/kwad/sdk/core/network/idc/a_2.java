// Stands in for the Kuaishou ad SDK (not part of this source): IdcManager under its shrunk names.
package com.kwad.sdk.core.network.idc;

public class a_2 extends IdcManager {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 GL() {
        return INSTANCE;
    }

    public String ea(String url) {
        return resolveUrl(url);
    }
}
