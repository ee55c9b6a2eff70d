// Stands in for the Kuaishou ad SDK (not part of this source): DoubleItem under its shrunk name.
package com.kwad.sdk.core.config.item;

public class f extends DoubleItem {
    public f(String key, Double defaultValue) {
        super(key, defaultValue);
    }
}
