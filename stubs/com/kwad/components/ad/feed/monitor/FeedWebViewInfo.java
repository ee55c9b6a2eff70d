// Stand-in for the Kuaishou ad SDK (not part of this source): the report of a feed ad web view.
package com.kwad.components.ad.feed.monitor;

import com.kwad.sdk.core.response.base.JsonModel;

public class FeedWebViewInfo extends JsonModel {
    public String event;
    public String url;
    public String sceneId;
    public long durationMs;
    public int timeType;
}
