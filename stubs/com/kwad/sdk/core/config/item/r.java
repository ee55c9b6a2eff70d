// Stands in for the Kuaishou ad SDK (not part of this source): StringItem under its shrunk name.
package com.kwad.sdk.core.config.item;

public class r extends StringItem {
    public r(String key, String defaultValue) {
        super(key, defaultValue);
    }

    public r(String key) {
        super(key);
    }
}
