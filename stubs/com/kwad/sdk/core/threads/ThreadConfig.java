// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.core.threads;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class ThreadConfig extends BaseJsonModel {
    public String poolName;
    public int corePoolSize;
    public int maxPoolSize;
    public int queueSize;
    public int priority;
    public long keepAliveTime;
    public long timeout;
    public long interval;
    public int sampleCount;
    public long delay;
    public int maxCount;
}
