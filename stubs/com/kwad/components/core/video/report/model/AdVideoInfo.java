// Stand-in for the Kuaishou ad SDK (not part of this source): the report of an ad video play.
package com.kwad.components.core.video.report.model;

import com.kwad.sdk.core.response.base.JsonModel;

public class AdVideoInfo extends JsonModel {
    public long startTime;
    public long endTime;
    public long costTime;
    public long videoDuration;
    public int videoStatus;
    public String videoUrl;
    public long llsid;
    public long creativeId;
    public long photoId;
    public String extraInfo;
    public int adStyle;
    public int resultType;
}
