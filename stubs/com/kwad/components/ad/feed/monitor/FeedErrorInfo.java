// Stand-in for the Kuaishou ad SDK (not part of this source): the report of a feed ad error.
package com.kwad.components.ad.feed.monitor;

import com.kwad.sdk.core.response.base.JsonModel;

public class FeedErrorInfo extends JsonModel {
    public long materialType;
    public long width;
    public long feedType;
    public long errorType;
}
