// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.resourceCache.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class WarmUpReportMessage extends BaseJsonModel {
    public int downloadStatus;
    public int resourceType;
    public String resourceKey;
    public String url;
    public String localItems;
    public String configItems;
    public long freeDisk;
}
