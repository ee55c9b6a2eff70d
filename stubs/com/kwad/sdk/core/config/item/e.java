// Stands in for the Kuaishou ad SDK (not part of this source): a JSON config block of its own key.
package com.kwad.sdk.core.config.item;

public class e extends JsonItem {
    public e() {
        super("eConfig");
    }
}
