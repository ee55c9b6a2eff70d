// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.utils.config;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class ThresholdConfig extends BaseJsonModel {
    public int minCount;
    public int maxCount;
    public int step;
}
