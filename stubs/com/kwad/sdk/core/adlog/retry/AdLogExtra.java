// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.core.adlog.retry;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class AdLogExtra extends BaseJsonModel {
    public boolean enabled;
    public int batchSize;
    public long intervalMillis;
    public int maxRetries;
    public boolean realTime;
}
