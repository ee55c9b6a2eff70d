// Stand-in for the Kuaishou ad SDK (not part of this source): the report of a reward web view.
package com.kwad.components.ad.reward.monitor;

import com.kwad.sdk.core.response.base.JsonModel;

public class RewardWebViewInfo extends JsonModel {
    public String event;
    public int status;
    public String url;
    public String source;
    public String sceneId;
    public String pageType;
    public long durationMs;
    public int timeType;
}
