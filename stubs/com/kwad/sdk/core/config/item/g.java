// Stands in for the Kuaishou ad SDK (not part of this source): FloatConfigItem under its shrunk name.
package com.kwad.sdk.core.config.item;

public class g extends FloatConfigItem {
    public g(String key, float defaultValue) {
        super(key, defaultValue);
    }
}
