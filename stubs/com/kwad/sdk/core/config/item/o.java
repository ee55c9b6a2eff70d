// Stands in for the Kuaishou ad SDK (not part of this source): LongItem under its shrunk name.
package com.kwad.sdk.core.config.item;

public class o extends LongItem {
    public o(String key, long defaultValue) {
        super(key, defaultValue);
    }

    public o(String key) {
        super(key);
    }
}
