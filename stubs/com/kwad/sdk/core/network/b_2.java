// Stands in for the Kuaishou ad SDK (not part of this source): BaseRequest under its shrunk name, with headers.
package com.kwad.sdk.core.network;

import java.util.HashMap;
import java.util.Map;

public abstract class b_2 extends BaseRequest {
    protected final Map<String, String> mHeader = new HashMap<>();

    public b_2() {
        buildBaseHeader();
    }

    public void buildBaseHeader() {
    }

    public void addHeader(String key, String value) {
        mHeader.put(key, value);
    }

    public Map<String, String> getHeader() {
        return mHeader;
    }
}
