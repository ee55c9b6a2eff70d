// Stands in for the Kuaishou ad SDK (not part of this source): JsonItem under its shrunk name.
package com.kwad.sdk.core.config.item;

public class j extends JsonItem {
    public j(String key) {
        super(key);
    }
}
