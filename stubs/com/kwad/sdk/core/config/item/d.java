// Stands in for the Kuaishou ad SDK (not part of this source): BooleanItem under its shrunk name.
package com.kwad.sdk.core.config.item;

public class d extends BooleanItem {
    public d(String key, boolean defaultValue) {
        super(key, defaultValue);
    }

    public d(String key) {
        super(key);
    }
}
