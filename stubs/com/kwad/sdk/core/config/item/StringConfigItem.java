// Stands in for the Kuaishou ad SDK (not part of this source): StringItem under another name.
package com.kwad.sdk.core.config.item;

public class StringConfigItem extends StringItem {
    public StringConfigItem(String key, String defaultValue) {
        super(key, defaultValue);
    }
}
