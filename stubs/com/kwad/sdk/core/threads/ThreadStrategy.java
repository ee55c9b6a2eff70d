// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.core.threads;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class ThreadStrategy extends BaseJsonModel {
    public int strategyType;
    public int threshold;
    public long interval;
}
