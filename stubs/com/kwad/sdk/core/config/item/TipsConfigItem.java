// Stands in for the Kuaishou ad SDK (not part of this source): the JSON config of its tips.
package com.kwad.sdk.core.config.item;

public class TipsConfigItem extends JsonItem {
    public TipsConfigItem() {
        super("tipsConfig");
    }
}
