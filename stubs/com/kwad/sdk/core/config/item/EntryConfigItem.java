// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.core.config.item;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class EntryConfigItem {
    public static class ConfigEntry extends BaseJsonModel {
        public String key;
        public String value;
    }
}
