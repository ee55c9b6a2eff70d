// Stands in for the Kuaishou ad SDK (not part of this source): IntItem under another name.
package com.kwad.sdk.core.config.item;

public class IntConfigItem extends IntItem {
    public IntConfigItem(String key, int defaultValue) {
        super(key, defaultValue);
    }
}
