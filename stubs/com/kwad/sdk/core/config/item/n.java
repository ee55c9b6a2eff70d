// Stands in for the Kuaishou ad SDK (not part of this source): a config value that maps names to numbers.
package com.kwad.sdk.core.config.item;

public class n extends l<Integer> {
    public n(String key) {
        super(key);
    }

    public int getInt(String name) {
        Object value = getValue().get(name);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }
}
