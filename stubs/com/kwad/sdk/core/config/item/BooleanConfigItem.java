// Stands in for the Kuaishou ad SDK (not part of this source): BooleanItem under another name.
package com.kwad.sdk.core.config.item;

public class BooleanConfigItem extends BooleanItem {
    public BooleanConfigItem(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
