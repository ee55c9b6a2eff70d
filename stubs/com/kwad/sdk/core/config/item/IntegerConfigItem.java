// Stands in for the Kuaishou ad SDK (not part of this source): IntItem under another name.
package com.kwad.sdk.core.config.item;

public class IntegerConfigItem extends IntItem {
    public IntegerConfigItem(String key, int defaultValue) {
        super(key, defaultValue);
    }
}
