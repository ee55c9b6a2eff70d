// Stands in for the Kuaishou ad SDK (not part of this source): a text config value (the flag marks it as JSON text).
package com.kwad.sdk.core.config.item;

public class m extends StringItem {
    public m(String key, String defaultValue, boolean json) {
        super(key, defaultValue);
    }

    public m(String key, String defaultValue) {
        super(key, defaultValue);
    }
}
