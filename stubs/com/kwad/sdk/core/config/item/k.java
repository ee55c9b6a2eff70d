// Stands in for the Kuaishou ad SDK (not part of this source): IntItem under its shrunk name.
package com.kwad.sdk.core.config.item;

public class k extends IntItem {
    public k(String key, int defaultValue) {
        super(key, defaultValue);
    }
}
