// Stands in for the Kuaishou ad SDK (not part of this source): StringItem under its shrunk name.
package com.kwad.sdk.core.config.item;

public class p extends StringItem {
    public p(String key, String defaultValue) {
        super(key, defaultValue);
    }
}
